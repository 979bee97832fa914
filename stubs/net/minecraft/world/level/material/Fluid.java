// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    public final ResourceLocation id;
    /**
     * Minecraft's Fluid holds no tint.
     */
    public final int tintColor;

    public Fluid(ResourceLocation id, int tintColor) {
        this.id = id;
        this.tintColor = tintColor;
    }
}
