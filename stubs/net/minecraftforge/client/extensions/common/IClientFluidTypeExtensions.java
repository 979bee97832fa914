// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.client.extensions.common;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    int getTintColor(FluidStack stack);

    static IClientFluidTypeExtensions of(Fluid fluid) { return stack -> fluid.tintColor; }
}
