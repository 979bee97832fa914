// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.world.level.block.entity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.ItemStackHandler;
import novamachina.exnihilosequentia.world.level.block.entity.mode.AbstractBarrelMode;

public class BarrelBlockEntity extends BlockEntity {
    public static final int MAX_SOLID_AMOUNT = 1000;
    public final FluidTank tank = new FluidTank(1000);
    public final ItemStackHandler inventory = new ItemStackHandler(1);
    public AbstractBarrelMode mode;
    public int solidAmount;

    /**
     * Real block entities take a position and block state; this stub takes neither.
     */
    public BarrelBlockEntity() { setCapability(ForgeCapabilities.FLUID_HANDLER, null, tank); }

    public AbstractBarrelMode getMode() { return mode; }

    public ItemStackHandler getInventory() { return inventory; }

    public int getSolidAmount() { return solidAmount; }
}
