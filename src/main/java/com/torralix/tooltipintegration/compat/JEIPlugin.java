/*
 * Registers a JEI plugin, found through the @JeiPlugin annotation, under the ID
 * tooltipintegration:jei; its recipe, catalyst and category hooks are all empty, so it gives JEI
 * no recipes, catalysts or categories.
 */
package com.torralix.tooltipintegration.compat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JEIPlugin implements IModPlugin {


        @Override
        public void registerRecipes(IRecipeRegistration registration) {
        }

        @Override
        public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {}

        @Override
        public void registerCategories(IRecipeCategoryRegistration registration) {}

        @Override
        public ResourceLocation getPluginUid() {
                return new ResourceLocation("tooltipintegration", "jei");
        }
}
