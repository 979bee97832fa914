// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/** One tank. */
public class FluidTank implements IFluidHandler {
    private final int capacity;
    /**
     * Starts with a null fluid where Forge uses FluidStack.EMPTY.
     */
    private FluidStack fluid = new FluidStack(null, 0);

    public FluidTank(int capacity) { this.capacity = capacity; }

    public void setFluid(FluidStack fluid) { this.fluid = fluid; }

    public int getTanks() { return 1; }

    public FluidStack getFluidInTank(int tank) { return fluid; }

    public int getTankCapacity(int tank) { return capacity; }
}
