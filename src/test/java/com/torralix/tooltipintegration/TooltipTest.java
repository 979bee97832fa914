/*
 * Checks that stacks of three mob-holding item kinds, built by the Hosts helpers from an entity id
 * and a profession id, get a profession line right under their mob line, and how the four flags
 * passed to ConfigHandler.assignAndSaveClientConfig change that. Each test turns a stack into its
 * tooltip as plain strings, then compares it with an exact list or checks for a single line.
 * Config calls and Screen.shiftDown write shared static state that later assertions in the same
 * test read.
 */
package com.torralix.tooltipintegration;

import static example.Hosts.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

class TooltipTest extends ModTest {
    private static final String HEALTH = "item.entity_flask.tooltip2";
    private static final String HINT = "tooltip.enderio.gui.show_advanced_tooltip";

    @Test
    void villagerFlaskGetsItsProfessionUnderTheVillagerLine() {
        // The namespace is dropped and the id is shown in brackets, so minecraft:farmer becomes
        // Profession, [farmer], placed between the mob line and the health line.
        assertEquals(List.of("Villager Flask", "item.entity_flask.tooltip", "Profession, [farmer]", HEALTH),
                tooltip(villagerFlask("minecraft:villager", "minecraft:farmer")));
    }

    @Test
    void mobImprisonmentToolGetsItsProfessionUnderTheMobLine() {
        assertEquals(List.of("Mob Imprisonment Tool", "Mob: minecraft:villager", "Profession: farmer", "Health: 20.0"),
                tooltip(mobImprisonmentTool("minecraft:villager", "minecraft:farmer")));
    }

    @Test
    void filledSoulVialGetsTheTranslatedProfessionUnderTheVillagerLine() {
        // Here the profession comes out translated as Farmer, with the health key and the
        // advanced-tooltip hint after it.
        assertEquals(List.of("Filled Soul Vial", "Villager", "Farmer", "tooltip.enderio.soul_vial.health", HINT),
                tooltip(filledSoulVial("minecraft:villager", "minecraft:farmer")));
    }

    @Test
    void healthIsHiddenWithTheProfessionKept() {
        // Compared with the default lists above, only the health lines are gone, so the third flag
        // is the one that hides health; a bare farmer id gives the same line as minecraft:farmer.
        ConfigHandler.assignAndSaveClientConfig(true, false, true, false);
        assertEquals(List.of("Villager Flask", "item.entity_flask.tooltip", "Profession, [farmer]"), tooltip(villagerFlask("minecraft:villager", "farmer")));
        assertEquals(List.of("Mob Imprisonment Tool", "Mob: minecraft:villager", "Profession: farmer"), tooltip(mobImprisonmentTool("minecraft:villager", "farmer")));
        assertEquals(List.of("Filled Soul Vial", "Villager", "Farmer"), tooltip(filledSoulVial("minecraft:villager", "farmer")));
    }

    @Test
    void shiftRuleShowsTheProfessionOnlyWhileShiftIsHeld() {
        ConfigHandler.assignAndSaveClientConfig(true, true, true, false);
        assertFalse(tooltip(villagerFlask("minecraft:villager", "farmer")).contains("Profession, [farmer]"));
        assertFalse(tooltip(mobImprisonmentTool("minecraft:villager", "farmer")).contains("Profession: farmer"));
        // The hint that hiding the health took away is put back, alone.
        assertEquals(List.of("Filled Soul Vial", "Villager", HINT), tooltip(filledSoulVial("minecraft:villager", "farmer")));
        // The field is static, so every tooltip built after this point in the test reads shift as
        // held.
        Screen.shiftDown = true;
        assertTrue(tooltip(villagerFlask("minecraft:villager", "farmer")).contains("Profession, [farmer]"));
        assertTrue(tooltip(mobImprisonmentTool("minecraft:villager", "farmer")).contains("Profession: farmer"));
        assertEquals(List.of("Filled Soul Vial", "Villager", "Farmer"), tooltip(filledSoulVial("minecraft:villager", "farmer")));
    }

    @Test
    void localizeAllProfessionsTranslatesTheName() {
        // With the fourth flag set, librarian is shown capitalised as Librarian instead of as the
        // raw id.
        ConfigHandler.assignAndSaveClientConfig(true, false, false, true);
        assertTrue(tooltip(villagerFlask("minecraft:villager", "librarian")).contains("Profession, [Librarian]"));
        assertTrue(tooltip(mobImprisonmentTool("minecraft:villager", "librarian")).contains("Profession: Librarian"));
    }

    @Test
    void noProfessionLineForNoneNonVillagersNoTagOrTheDisplayOff() {
        for (ItemStack stack : List.of(villagerFlask("minecraft:villager", "minecraft:none"), villagerFlask("minecraft:zombie", "farmer"),
                mobImprisonmentTool("minecraft:villager", "none"), mobImprisonmentTool("minecraft:cow", "farmer"),
                filledSoulVial("minecraft:villager", "none"), filledSoulVial("minecraft:pig", "farmer"))) {
            // modLines gives the item's own tooltip, so equality means no line was added.
            assertEquals(modLines(stack).stream().map(Component::getString).toList(), tooltip(stack));
        }
        for (Item item : List.of(VILLAGER_FLASK, MOB_IMPRISONMENT_TOOL, FILLED_SOUL_VIAL)) {
            // A bare stack has no entity tag, so its one line is kept even though the text reads
            // like a villager mob line.
            List<Component> lines = new ArrayList<>(List.of(Component.m_237113_("Mob: minecraft:villager")));
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), lines));
            assertEquals(1, lines.size());
        }
        ConfigHandler.assignAndSaveClientConfig(false, false, false, false);
        // The five default lines of the soul vial, minus the profession line, leave four.
        assertEquals(4, tooltip(filledSoulVial("minecraft:villager", "farmer")).size());
    }
}
