/*
 * Connects optional integrations to two mod-loading events, checking at each one which mods are
 * loaded and which ConfigHandler switches are on. Common setup calls
 * stopExNihiloSequentiaProvider, and the later inter-mod enqueue step registers probe providers
 * only when the theoneprobe mod is present. The handlers are instance methods, so an instance of
 * this class must be registered on the event bus.
 */
package com.torralix.tooltipintegration.setup;

import com.torralix.tooltipintegration.ConfigHandler;
import com.torralix.tooltipintegration.compat.CyclicTOPProvider;
import com.torralix.tooltipintegration.compat.ExNihiloSequentiaOverideProvider;
import com.torralix.tooltipintegration.compat.TheOneProbeCompat;

import javax.annotation.Nonnull;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

public class ModCompatSetup
{
    /**
     * Mod ids passed to ModList.isLoaded; each must equal the id the other mod declares.
     */
    private static final String TOP_MODID = "theoneprobe";
    private static final String EXNIHILO_MODID = "exnihilosequentia";
    private static final String CYCLIC_MODID = "cyclic";

    @SubscribeEvent
    public void onFMLCommonSetupEvent(FMLCommonSetupEvent event)
    {
        final boolean exnihilosequentiaLoaded = ModList.get().isLoaded(ModCompatSetup.EXNIHILO_MODID);
        // Needs both the mod loaded and its config flag on.
        if(exnihilosequentiaLoaded && ConfigHandler.enableExNihiloSequentiaIntegration)
        {
            ExNihiloSequentiaOverideProvider.stopExNihiloSequentiaProvider();
        }
    }

    /**
     * LOWEST priority runs this after other listeners of this event on the same bus.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onInterModEnqueueEvent(@Nonnull final InterModEnqueueEvent event)
    {
        ModList mods = ModList.get();
        // Without the probe mod nothing below runs, including the unconditional registration.
        if (!mods.isLoaded(ModCompatSetup.TOP_MODID))
            return;

        if (mods.isLoaded(ModCompatSetup.CYCLIC_MODID) && ConfigHandler.enableCyclicIntegration)
        {
            CyclicTOPProvider.register();
        }

        if (mods.isLoaded(ModCompatSetup.EXNIHILO_MODID) && ConfigHandler.enableExNihiloSequentiaIntegration)
        {
            ExNihiloSequentiaOverideProvider.register();
        }

        // Registered whenever the probe mod is loaded, regardless of the two optional mods and
        // their config flags.
        TheOneProbeCompat.register();
    }
}
