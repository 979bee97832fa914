/*
 * Declares the mod's client and common settings as Forge config specs and mirrors their current
 * values into plain static booleans that other code reads. Each spec is built once, in a static
 * initializer. That initializer's configure call returns both the holder of typed value handles
 * and the spec itself. When Forge fires a config event for one of the two specs, the matching bake
 * method copies the handle values into the static fields. assignAndSaveClientConfig writes new
 * values through the handles, saves, and then re-bakes, so the fields match what was just saved.
 */
package com.torralix.tooltipintegration;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Subscribes to the mod event bus, so the static onModConfigEvent below receives config events for
 * this mod.
 */
@Mod.EventBusSubscriber(modid = Constants.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigHandler {

    /**
     * Holds the handles for the four client settings. Each define supplies the key and the default
     * used when the file lacks that key.
     */
    public static class ClientConfig {
        public ForgeConfigSpec.BooleanValue showVillagerProfession;
        public ForgeConfigSpec.BooleanValue requireShiftForProfession;
        public ForgeConfigSpec.BooleanValue hideEntityHealthFromTooltip;
        public ForgeConfigSpec.BooleanValue localizeAllProfessions;

        public ClientConfig(ForgeConfigSpec.Builder builder) {
            builder.push("Tooltips");
            showVillagerProfession = builder.comment("Show profession tooltip for items containing villager entities")
                    .define("showVillagerProfession", true);
            requireShiftForProfession = builder.comment("Require shift to be pressed down to show profession")
                    .define("requireShiftForProfession", false);
            hideEntityHealthFromTooltip = builder.comment("Hides all mention of entity health from tooltips, this also hides <Hold Shift> for enderio soul vials if there is nothing (additional) to show")
                    .define("hideEntityHealthFromTooltip", false);
            localizeAllProfessions = builder.comment("Show localized villager profession names universally, not just where they thematically apply")
                    .define("localizeAllProfessions", false);
            // Closes the Tooltips section opened by push, so the builder's path is balanced before
            // the spec is built.
            builder.pop();
        }
    }

    /**
     * Handles for the two TOP integration switches, both defaulting to true and grouped under the
     * TOP Integration section.
     */
    public static class CommonConfig {
        public ForgeConfigSpec.BooleanValue enableExNihiloSequentiaIntegration;

        public ForgeConfigSpec.BooleanValue enableCyclicIntegration;
        public CommonConfig(ForgeConfigSpec.Builder builder) {
            builder.push("TOP Integration");
            enableExNihiloSequentiaIntegration = builder.comment("Enables The One Probe Integration for Ex Nihilo Sequentia")
                    .define("enableExNihiloSequentiaIntegration", true);
            enableCyclicIntegration = builder.comment("Enables The One Probe Integration for Cyclic")
                    .define("enableCyclicIntegration", true);
            builder.pop();
        }
    }


    public static final ClientConfig CLIENT_CONFIG;
    public static final ForgeConfigSpec CLIENT_SPEC;
    static {
        // configure runs the constructor against a fresh builder and returns the filled holder on
        // the left and the finished spec on the right. The spec instance is what gets registered
        // and later compared by identity in onModConfigEvent.
        final Pair<ClientConfig, ForgeConfigSpec> clientSpecPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        CLIENT_CONFIG = clientSpecPair.getLeft();
        CLIENT_SPEC = clientSpecPair.getRight();
    }

    public static final CommonConfig COMMON_CONFIG;
    public static final ForgeConfigSpec COMMON_SPEC;
    static {
        final Pair<CommonConfig, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMON_CONFIG = commonSpecPair.getLeft();
        COMMON_SPEC = commonSpecPair.getRight();
    }

    /**
     * Baked copies of the client values, read without going through the config handles. They hold
     * false until bakeClientConfig first runs.
     */
    public static boolean showVillagerProfession;
    public static boolean requireShiftForProfession;
    public static boolean hideEntityHealthFromTooltip;
    public static boolean localizeAllProfessions;

    /**
     * Baked copies of the common values. Like the client copies, they stay false until
     * bakeCommonConfig runs.
     */
    public static boolean enableExNihiloSequentiaIntegration;
    public static boolean enableCyclicIntegration;

    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent configEvent) {
        // Reference comparison against each spec instance picks which config fired. An event for
        // any other spec fails both checks and changes nothing.
        if (configEvent.getConfig().getSpec() == ConfigHandler.CLIENT_SPEC) {
            ConfigHandler.bakeClientConfig();
        }
        if (configEvent.getConfig().getSpec() == ConfigHandler.COMMON_SPEC) {
            ConfigHandler.bakeCommonConfig();
        }
    }

    /**
     * Reads each handle's current value into the static field of the same name.
     */
    public static void bakeClientConfig() {
        showVillagerProfession = CLIENT_CONFIG.showVillagerProfession.get();
        requireShiftForProfession = CLIENT_CONFIG.requireShiftForProfession.get();
        hideEntityHealthFromTooltip = CLIENT_CONFIG.hideEntityHealthFromTooltip.get();
        localizeAllProfessions = CLIENT_CONFIG.localizeAllProfessions.get();
    }

    /**
     * Called when the config screen closes. The order matters: values go onto the handles first,
     * the spec is saved, and only then are they re-baked, so the static fields reflect what was
     * just written.
     */
    public static void assignAndSaveClientConfig(boolean showProfession, boolean requireShiftForProfession, boolean hideEntHealth, boolean localizeAll) {
        CLIENT_CONFIG.showVillagerProfession.set(showProfession);
        CLIENT_CONFIG.requireShiftForProfession.set(requireShiftForProfession);
        CLIENT_CONFIG.hideEntityHealthFromTooltip.set(hideEntHealth);
        CLIENT_CONFIG.localizeAllProfessions.set(localizeAll);
        CLIENT_SPEC.save();
        bakeClientConfig();
    }

    /**
     * Common counterpart of bakeClientConfig, covering the two integration switches.
     */
    public static void bakeCommonConfig() {
        enableExNihiloSequentiaIntegration = COMMON_CONFIG.enableExNihiloSequentiaIntegration.get();
        enableCyclicIntegration = COMMON_CONFIG.enableCyclicIntegration.get();
    }
}
