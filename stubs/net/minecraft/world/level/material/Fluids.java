// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid f_76195_ = new Fluid(new ResourceLocation("minecraft", "lava"), 0xFFFFFFFF);
}
