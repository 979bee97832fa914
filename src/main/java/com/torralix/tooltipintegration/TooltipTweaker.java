/*
 * Mod entry point whose constructor registers client and common config specs, puts a compat setup
 * object on the mod event bus, and on the client only adds a config screen and ClientHandler's
 * listeners.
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

@Mod("tooltipintegration")
public class TooltipTweaker {
    private static final Logger LOGGER = LogManager.getLogger("tooltipintegration");

    public TooltipTweaker() {
        LOGGER.info("tooltipintegration Constructing");
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigHandler.CLIENT_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.COMMON_SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().register(new ModCompatSetup());
        // The supplier is only evaluated on the physical client, so a dedicated server never calls
        // clientInit.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::clientInit);
    }

    private void clientInit() {
        MinecraftForge.registerConfigScreen(ConfigScreen::new);
        // Passing the class, not an instance, subscribes its static handler methods.
        MinecraftForge.EVENT_BUS.register(ClientHandler.class);
    }

    /**
     * Lets other classes log under this mod's logger name.
     */
    public static void logInfo(String msg) {
        LOGGER.info(msg);
    }
}
