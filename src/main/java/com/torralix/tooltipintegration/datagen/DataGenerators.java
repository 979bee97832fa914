package com.torralix.tooltipintegration.datagen;

import com.torralix.tooltipintegration.Constants;

import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the mod's data providers to Forge's data run, which posts GatherDataEvent on the mod bus.
 */
@Mod.EventBusSubscriber(modid = Constants.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeClient(), new ModLanguageProvider(event.getGenerator(), "en_us"));
    }
}
