/*
 * Entry point for the mod. The constructor registers both config specs and registers a
 * ModCompatSetup instance on the mod event bus. On the client only, it also runs clientInit, which
 * registers ConfigScreen as the config screen factory and subscribes ClientHandler's static
 * handlers to the main Forge bus.
 */
package com.torralix.tooltipintegration;

import com.torralix.tooltipintegration.handler.ClientHandler;
import com.torralix.tooltipintegration.setup.ModCompatSetup;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Constants.MODID)
public class TooltipIntegration
{
    // Directly reference a log4j logger.
    private static final Logger LOGGER = LogManager.getLogger(Constants.MODID);

    /**
     * Static pass-through so other classes can log through the logger named by the mod id.
     */
    public static void logInfo(String msg)
    {
        LOGGER.info(msg);
    }
    public TooltipIntegration()
    {
        LOGGER.info("Tooltip Integration Constructing");
        // Register the configs, the mod compat setup, and on the client the config screen and client handler
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigHandler.CLIENT_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.COMMON_SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().register(new ModCompatSetup());
        // unsafeRunWhenOn runs clientInit only on the client distribution, keeping the screen and
        // client handler registration off a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::clientInit);
    }

    private void clientInit()
    {
        MinecraftForge.registerConfigScreen(ConfigScreen::new);

        MinecraftForge.EVENT_BUS.register(ClientHandler.class);
    }
}
