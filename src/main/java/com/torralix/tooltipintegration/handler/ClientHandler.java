/*
 * Edits the tooltips of three entity-holding items. ItemTooltip dispatches on the hovered item's
 * registry key to one handler per item. Each handler first scans the existing lines in one pass to
 * record indexes, then may remove the health line, and then walks the item's NBT to insert a
 * villager profession line. All behaviour is gated by static ConfigHandler flags read on each
 * event. The profession appears only when Screen.m_96638_() is true or requireShiftForProfession
 * is off.
 */
package com.torralix.tooltipintegration.handler;

import com.torralix.tooltipintegration.ConfigHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ClientHandler {
    /**
     * Registry keys of the handled items, matched against the hovered item's key.
     */
    private static final ResourceLocation FILLED_SOUL_VIAL = new ResourceLocation("enderio", "filled_soul_vial");
    private static final ResourceLocation VILLAGER_FLASK = new ResourceLocation("forcecraft", "villager_flask");
    private static final ResourceLocation MOB_IMPRISONMENT_TOOL = new ResourceLocation("industrialforegoing", "mob_imprisonment_tool");
    /**
     * Profession that counts as none; a stored "none" parses into the default minecraft namespace,
     * so it compares equal and no line is added.
     */
    private static final ResourceLocation NONE_PROFESSION = new ResourceLocation("minecraft", "none");

    /**
     * LOW priority runs this after normal-priority listeners, so lines they add are already in the
     * list when the handlers search it.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void ItemTooltip(ItemTooltipEvent event) {
        ResourceLocation itemLocation = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());

        // The null check leaves items without a registry key untouched.
        if(itemLocation != null) {
            // compareTo returning 0 means namespace and path both match, so only exact items reach
            // a handler and all others pass through unchanged.
            if(itemLocation.compareTo(FILLED_SOUL_VIAL) == 0) {
                HandleEnderIOFilledSoulVial(event, itemLocation);
            }
            else if(itemLocation.compareTo(VILLAGER_FLASK) == 0) {
                HandleForceCraftVillagerFlask(event, itemLocation);
            }
            else if(itemLocation.compareTo(MOB_IMPRISONMENT_TOOL) == 0) {
                HandleIndustrialForegoingMobImprisonmentTool(event, itemLocation);
            }
        }
    }

    /**
     * Handles the flask, whose lines are translatable keys: item.entity_flask.tooltip marks the
     * entity and tooltip2 the health; villager data is read from StoredEntity and
     * EntityData.VillagerData.
     */
    private static void HandleForceCraftVillagerFlask(ItemTooltipEvent event, ResourceLocation itemLocation) {
        List<Component> tooltips = event.getToolTip();

        int entityVillagerIndex = -1;
        int healthIndex = -1;
        // If a key occurs more than once, the last matching index is kept.
        for(int i = 0; i < tooltips.size(); i++) {
            if(tooltips.get(i).m_214077_() instanceof TranslatableContents translatableContents) {
                String key = translatableContents.m_237508_();
                if("item.entity_flask.tooltip".equals(key)) {
                    entityVillagerIndex = i;
                }
                else if("item.entity_flask.tooltip2".equals(key)) {
                    healthIndex = i;
                }
            }
        }

        // Health removal comes before the profession flag check, so it applies even when
        // professions are turned off.
        if(ConfigHandler.hideEntityHealthFromTooltip && healthIndex != -1) {
            tooltips.remove(healthIndex);
        }

        if(!ConfigHandler.showVillagerProfession) {
            return;
        }

        // Each missing or mismatched step of the tag path returns early, keeping whatever edits
        // were already made.
        CompoundTag tag = event.getItemStack().m_41783_();
        if(tag == null) {
            return;
        }

        // Only a stored id of exactly minecraft:villager continues; other mobs get no profession
        // line.
        String storedEntityTag = tag.m_128461_("StoredEntity");
        if(!"minecraft:villager".equals(storedEntityTag)) {
            return;
        }

        CompoundTag entityDataTag = tag.m_128469_("EntityData");
        if(entityDataTag == null) {
            return;
        }

        CompoundTag villagerData = entityDataTag.m_128469_("VillagerData");

        if(villagerData == null || villagerData.m_128456_()) {
            return;
        }

        String professionTag = villagerData.m_128461_("profession");
        if(professionTag.isEmpty()) {
            return;
        }

        ResourceLocation professionLocation = new ResourceLocation(professionTag);
        if(professionLocation.compareTo(NONE_PROFESSION) != 0 && (Screen.m_96638_() || !ConfigHandler.requireShiftForProfession)) {
            // Inserted right below the entity line, e.g. entity line at index 1 puts the
            // profession at 2; with no entity line it is appended at the end.
            // localizeAllProfessions chooses a translatable key
            // entity.minecraft.villager.<m_135815_ part> over the raw text.
            event.getToolTip().add(entityVillagerIndex == -1 ? tooltips.size() : entityVillagerIndex + 1,
                    Component.m_237113_("Profession, ").m_130940_(ChatFormatting.GOLD)
                            .m_7220_(Component.m_237113_("[").m_130940_(ChatFormatting.GRAY)
                            .m_7220_(ConfigHandler.localizeAllProfessions ? Component.m_237115_("entity.minecraft.villager." + professionLocation.m_135815_()) : Component.m_237113_(professionLocation.m_135815_()))
                            .m_7220_(Component.m_237113_("]"))));
        }
    }




    /**
     * Same flow as the flask, but the lines are literal text: the entity line must read exactly
     * "Mob: minecraft:villager" and health is any line starting with "Health: ", while entity and
     * VillagerData sit at the top of the stack's tag.
     */
    private static void HandleIndustrialForegoingMobImprisonmentTool(ItemTooltipEvent event, ResourceLocation itemLocation) {
        List<Component> tooltips = event.getToolTip();

        int entityVillagerIndex = -1;
        int healthIndex = -1;
        for(int i = 0; i < tooltips.size(); i++) {
            if(tooltips.get(i).m_214077_() instanceof LiteralContents literalContents) {
                String text = literalContents.f_237368_();
                if("Mob: minecraft:villager".equals(text)) {
                    entityVillagerIndex = i;
                }
                else if(text.startsWith("Health: ")) {
                    healthIndex = i;
                }
            }
        }

        if(ConfigHandler.hideEntityHealthFromTooltip && healthIndex != -1) {
            tooltips.remove(healthIndex);
        }

        if (!ConfigHandler.showVillagerProfession) {
            return;
        }

        CompoundTag tag = event.getItemStack().m_41783_();
        // An empty root tag is rejected as well as a missing one.
        if(tag == null || tag.m_128456_()) {
            return;
        }

        String entity = tag.m_128461_("entity");
        if(!"minecraft:villager".equals(entity)) {
            return;
        }

        CompoundTag villagerData = tag.m_128469_("VillagerData");
        if(villagerData == null || villagerData.m_128456_()) {
            return;
        }

        String profession = villagerData.m_128461_("profession");
        if(profession.isEmpty()) {
            return;
        }

        ResourceLocation professionLocation = new ResourceLocation(profession);
        if(professionLocation.compareTo(NONE_PROFESSION) != 0 && (Screen.m_96638_() || !ConfigHandler.requireShiftForProfession)) {
            // Same index rule as the flask; here the label is plain with no colour styling.
            event.getToolTip().add(entityVillagerIndex == -1 ? tooltips.size() : entityVillagerIndex + 1, Component.m_237113_("Profession: ").m_7220_(ConfigHandler.localizeAllProfessions ? Component.m_237115_("entity.minecraft.villager." + professionLocation.m_135815_()) : Component.m_237113_(professionLocation.m_135815_())));
        }
    }




    /**
     * Handles the vial, whose translatable lines may include an advanced-tooltip hint; villager
     * data sits under BlockEntityTag, EntityStorage, Entity.
     */
    private static void HandleEnderIOFilledSoulVial(ItemTooltipEvent event, ResourceLocation itemLocation) {
        List<Component> tooltips = event.getToolTip();

        int entityVillagerIndex = -1;
        int healthIndex = -1;
        int showAdvancedTooltipIndex = -1;
        for(int i = 0; i < tooltips.size(); i++) {
            if(tooltips.get(i).m_214077_() instanceof TranslatableContents translatableContents) {
                String key = translatableContents.m_237508_();
                if("entity.minecraft.villager".equals(key)) {
                    entityVillagerIndex = i;
                }
                else if("tooltip.enderio.soul_vial.health".equals(key)) {
                    healthIndex = i;
                }
                else if("tooltip.enderio.gui.show_advanced_tooltip".equals(key)) {
                    showAdvancedTooltipIndex = i;
                }
            }
        }

        // When health is hidden the hint line is dropped too, whether or not a health line was
        // found.
        if(ConfigHandler.hideEntityHealthFromTooltip) {
            if(healthIndex != -1) {
                tooltips.remove(healthIndex);
                // Removing the health line shifts every later line up by one
                if(showAdvancedTooltipIndex > healthIndex) {
                    // E.g. health at 2 and hint at 4: after the first removal the hint sits at 3,
                    // so removing index 4 would drop the wrong line or go past the end.
                    showAdvancedTooltipIndex--;
                }
            }
            if(showAdvancedTooltipIndex != -1) {
                tooltips.remove(showAdvancedTooltipIndex);
                // Resetting to -1 records that no hint remains, which the shift branch below
                // checks before adding one back.
                showAdvancedTooltipIndex = -1;
            }
        }

        if(!ConfigHandler.showVillagerProfession) {
            return;
        }

        CompoundTag blockEntityTag = event.getItemStack().m_41737_("BlockEntityTag");
        // A stack without BlockEntityTag ends here with only the health edits applied.
        if(blockEntityTag == null) {
            return;
        }

        CompoundTag entityStorage = blockEntityTag.m_128469_("EntityStorage");
        if(entityStorage == null) {
            return;
        }

        CompoundTag entity = entityStorage.m_128469_("Entity");
        if(entity == null) {
            return;
        }

        String entityID = entity.m_128461_("id");
        if(!"minecraft:villager".equals(entityID)) {
            return;
        }

        CompoundTag villagerData = entity.m_128469_("VillagerData");
        // A count of zero or less from m_128440_ is treated as no villager data.
        if(villagerData == null || villagerData.m_128440_() <= 0) {
            return;
        }

        String profession = villagerData.m_128461_("profession");
        if(profession.isEmpty()) {
            return;
        }

        ResourceLocation professionLocation = new ResourceLocation(profession);
        if(professionLocation.compareTo(NONE_PROFESSION) != 0) {
            if(!Screen.m_96638_() && ConfigHandler.requireShiftForProfession) {
                // While the profession is held back, the hint is re-added below the entity line,
                // but only if none remains and the entity line was found, so it never appears
                // twice.
                if(showAdvancedTooltipIndex == -1 && entityVillagerIndex != -1) {
                    event.getToolTip().add(entityVillagerIndex + 1, (Component.m_237115_("tooltip.enderio.gui.show_advanced_tooltip")).m_130948_(Style.f_131099_.m_131155_(true).m_131140_(ChatFormatting.GRAY)));
                }
            }
            else {
                // This branch always uses the translatable profession key, ignoring
                // localizeAllProfessions, in dark aqua under an empty root component.
                event.getToolTip().add(entityVillagerIndex == -1 ? tooltips.size() : entityVillagerIndex + 1,
                        Component.m_237119_().m_130940_(ChatFormatting.DARK_AQUA)
                                .m_7220_(Component.m_237115_("entity.minecraft.villager." + professionLocation.m_135815_())));
            }
        }
    }
}
