// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.material.Fluid;

public class FluidStack {
    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return fluid; }

    public int getAmount() { return amount; }

    public boolean isEmpty() { return fluid == null || amount <= 0; }

    /**
     * Forge reads the fluid type's own key instead, such as block.minecraft.lava for lava.
     */
    public String getTranslationKey() { return "fluid_type." + fluid.id.getNamespace() + "." + fluid.id.m_135815_(); }

    public Component getDisplayName() { return Component.m_237115_(getTranslationKey()); }
}
