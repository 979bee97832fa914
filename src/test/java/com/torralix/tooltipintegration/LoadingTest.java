/*
 * Checks what loading the mod does under different mod lists, sides and config edits. The config
 * screen factory and the profession tooltip line appear only on the client, and The One Probe gets
 * one provider per enabled integration. Config files are written with defaults that later loads
 * read back, the data run writes the English language file and JEI finds one plugin. Every further
 * load goes through ModTest.load, so the static state is cleared first.
 */
package com.torralix.tooltipintegration;

import static org.junit.jupiter.api.Assertions.*;

import example.Hosts;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import mezz.jei.api.IModPlugin;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoader;
import novamachina.exnihilosequentia.common.compat.top.CompatTOP;
import org.junit.jupiter.api.Test;

class LoadingTest extends ModTest {
    /**
     * This is the farmer line the handler adds while localizeAllProfessions is off; with it on,
     * the profession is capitalized.
     */
    private static final String FARMER_FLASK_LINE = "Profession, [farmer]";

    @Test
    void loadsOnTheClientWithScreenTooltipsAndProviders() {
        assertNotNull(MinecraftForge.configScreenFactory);
        assertTrue(Hosts.tooltip(Hosts.villagerFlask("minecraft:villager", "farmer")).contains(FARMER_FLASK_LINE));
        // The order is checked too: the Cyclic provider is expected before the Ex Nihilo one.
        assertEquals(List.of("tooltipintegration:cyclic", "exnihilosequentia:default"), probe.providers.stream().map(p -> p.getID().toString()).toList());
    }

    @Test
    void dedicatedServerLoadsNoScreenAndNoTooltipHandler() throws Exception {
        load(Dist.DEDICATED_SERVER, Hosts.OTHER_MODS);
        assertNull(MinecraftForge.configScreenFactory);
        // On a dedicated server the profession line is missing, yet both providers still reach The
        // One Probe.
        assertFalse(Hosts.tooltip(Hosts.villagerFlask("minecraft:villager", "farmer")).contains(FARMER_FLASK_LINE));
        assertEquals(2, probe.providers.size());
    }

    @Test
    void configFilesAreWrittenWithDefaultsAndEditedValuesAreUsed() throws Exception {
        String client = Files.readString(gameDir.resolve("config/tooltipintegration-client.toml"));
        assertTrue(client.contains("[Tooltips]") && client.contains("#Require shift to be pressed down to show profession"));
        assertTrue(client.contains("showVillagerProfession = true") && client.contains("localizeAllProfessions = false"));
        assertTrue(Files.readString(gameDir.resolve("config/tooltipintegration-common.toml")).contains("[\"TOP Integration\"]"));
        assertTrue(ConfigHandler.showVillagerProfession && ConfigHandler.enableCyclicIntegration && !ConfigHandler.localizeAllProfessions);

        // The edits take effect only at the next load, which reads the changed files.
        edit("tooltipintegration-client.toml", "localizeAllProfessions = false", "localizeAllProfessions = true");
        edit("tooltipintegration-common.toml", "enableCyclicIntegration = true", "enableCyclicIntegration = false");
        load(Dist.CLIENT, Hosts.OTHER_MODS);
        assertTrue(ConfigHandler.localizeAllProfessions);
        // With localizeAllProfessions on, farmer is shown as Farmer.
        assertTrue(Hosts.tooltip(Hosts.villagerFlask("minecraft:villager", "farmer")).contains("Profession, [Farmer]"));
        assertEquals(List.of("exnihilosequentia:default"), probe.providers.stream().map(p -> p.getID().toString()).toList());
    }

    @Test
    void exNihilosOwnProbeInfoIsSilencedOnlyWhenLoadedAndOn() throws Exception {
        assertTrue(CompatTOP.isRegistered());
        // ModTest.load resets the flag before each load, so it reflects only the latest load;
        // without exnihilosequentia it stays false.
        load(Dist.CLIENT, "theoneprobe", "cyclic");
        assertFalse(CompatTOP.isRegistered());
        // With the Ex Nihilo integration turned off, the flag stays false and only the Cyclic
        // provider is sent.
        edit("tooltipintegration-common.toml", "enableExNihiloSequentiaIntegration = true", "enableExNihiloSequentiaIntegration = false");
        load(Dist.CLIENT, Hosts.OTHER_MODS);
        assertFalse(CompatTOP.isRegistered());
        assertEquals(List.of("tooltipintegration:cyclic"), probe.providers.stream().map(p -> p.getID().toString()).toList());
    }

    @Test
    void noMessageReachesTheOneProbeWhenItIsMissingOrNothingWasAdded() throws Exception {
        // Without theoneprobe nothing is queued for it. With theoneprobe but neither cyclic nor
        // exnihilosequentia, it receives no providers.
        load(Dist.CLIENT, "cyclic", "exnihilosequentia");
        assertTrue(InterModComms.getMessages("theoneprobe").isEmpty());
        load(Dist.CLIENT, "theoneprobe", "jei");
        assertTrue(probe.providers.isEmpty());
    }

    @Test
    void dataRunWritesTheLanguageFile() throws Exception {
        DataGenerator generator = new DataGenerator(gameDir.resolve("generated"));
        ModLoader.load(TooltipIntegration.class, Dist.CLIENT, gameDir).getModEventBus().post(new GatherDataEvent(generator, true));
        List<Path> written = generator.run();
        // The data run writes exactly one file, the en_us language file.
        assertEquals(List.of(gameDir.resolve("generated/assets/tooltipintegration/lang/en_us.json")), written);
        String json = Files.readString(written.get(0));
        // Each face name is capitalized and followed by a colon and a space, so north gives North:
        // , plus the Item: label that a single-face item pipe uses.
        for (String entry : List.of("direction.down\": \"Down: \"", "direction.up\": \"Up: \"", "direction.north\": \"North: \"",
                "direction.south\": \"South: \"", "direction.west\": \"West: \"", "direction.east\": \"East: \"", "item\": \"Item: \"")) {
            assertTrue(json.contains("\"tooltipintegration.top." + entry), entry);
        }
    }

    @Test
    void jeiFindsThePluginByItsMark() throws Exception {
        List<IModPlugin> plugins = Hosts.jeiPlugins();
        assertEquals(1, plugins.size());
        assertEquals(new ResourceLocation("tooltipintegration", "jei"), plugins.get(0).getPluginUid());
    }
}
