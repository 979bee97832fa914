/*
 * Generates language entries for the given locale at data-generation time: one label per Direction
 * plus an item label, each under a tooltipintegration.top key.
 */
package com.torralix.tooltipintegration.datagen;

import com.torralix.tooltipintegration.util.StringUtil;

import java.util.Locale;

import net.minecraft.core.Direction;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.LanguageProvider;

public class ModLanguageProvider extends LanguageProvider {
    public ModLanguageProvider(DataGenerator gen, String locale) {
        // The string argument is the namespace of the generated language file; locale picks which
        // file is written.
        super(gen.getPackOutput(), "tooltipintegration", locale);
    }

    @Override
    protected void addTranslations() {
        for(Direction direction : Direction.values()) {
            // Locale.ROOT keeps the key's lowercasing the same on every machine's default locale.
            add("tooltipintegration.top.direction." + direction.m_122433_().toLowerCase(Locale.ROOT), StringUtil.capitalize(direction.m_122433_()) + ": ");
        }
        add("tooltipintegration.top.item", "Item: ");
    }
}
