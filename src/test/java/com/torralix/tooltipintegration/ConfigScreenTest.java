/*
 * Tests the client config screen as a player reaches it, from a mod list screen. Toggling a value
 * changes only the screen's copy. Closing with Done or with escape updates ConfigHandler, writes
 * the client config file and returns to the mod list. Each test starts from the fresh client game
 * that ModTest sets up.
 */
package com.torralix.tooltipintegration;

import static example.Hosts.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class ConfigScreenTest extends ModTest {
    /**
     * A width of 854 puts the centred title at x 427 in the expected render.
     */
    private final Minecraft minecraft = new Minecraft(854, 480);
    private final Screen modList = new Screen(Component.m_237113_("Mods")) {};

    private Screen openFromModList() {
        minecraft.m_91152_(modList);
        minecraft.m_91152_(MinecraftForge.configScreenFactory.apply(minecraft.screen));
        return minecraft.screen;
    }

    @Test
    void togglesEditACopyThatDoneSavesBakesAndLeaves() throws Exception {
        // Fixed starting values keep the rendered true/false column predictable. The four
        // arguments follow the rendered order: profession display, shift, hide health, localize
        // all.
        ConfigHandler.assignAndSaveClientConfig(true, false, true, false);
        Screen screen = openFromModList();
        assertEquals(String.join("\n",
                " 427,  20  Tooltip Integration Options",
                " 277,  65  Enable profession display  (tooltip: showVillagerProfession)",
                " 442,  65  true",
                " 277,  90  Require shift for profession  (tooltip: requireShiftForProfession)",
                " 442,  90  false",
                " 277, 115  Hide entity health  (tooltip: hideEntityHealthFromTooltip)",
                " 442, 115  true",
                " 277, 140  Localize all professions  (tooltip: localizeAllProfessions)",
                " 442, 140  false",
                " 389, 453  Done"), render(screen));
        // CycleButton 1 is the shift toggle and CycleButton 3 the localize toggle. Both flip to
        // true on screen, while ConfigHandler keeps false until the screen closes.
        press(screen, CycleButton.class, 1);
        press(screen, CycleButton.class, 3);
        assertTrue(render(screen).contains(" 442,  90  true"));
        assertFalse(ConfigHandler.requireShiftForProfession || ConfigHandler.localizeAllProfessions);

        press(screen, Button.class, 0);
        assertSame(modList, minecraft.screen);
        assertTrue(ConfigHandler.showVillagerProfession && ConfigHandler.requireShiftForProfession && ConfigHandler.hideEntityHealthFromTooltip && ConfigHandler.localizeAllProfessions);
        String saved = Files.readString(gameDir.resolve("config/tooltipintegration-client.toml"));
        assertTrue(saved.contains("requireShiftForProfession = true") && saved.contains("localizeAllProfessions = true"), saved);
    }

    @Test
    void escapeSavesToo() throws Exception {
        Screen screen = openFromModList();
        press(screen, CycleButton.class, 0);
        // m_7379_ is called directly, with no Done press, and the test expects the same saving and
        // return as with Done.
        screen.m_7379_();
        assertSame(modList, minecraft.screen);
        assertFalse(ConfigHandler.showVillagerProfession);
        assertTrue(Files.readString(gameDir.resolve("config/tooltipintegration-client.toml")).contains("showVillagerProfession = false"));
    }
}
