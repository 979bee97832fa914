// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.world.level.block.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class CrucibleBlockEntity extends BlockEntity {
    public final FluidTank tank = new FluidTank(4000);
    public ItemStack currentItem = ItemStack.EMPTY;
    public int solidAmount;
    public int heat;

    /**
     * Real block entities take a position and block state; this stub takes neither.
     */
    public CrucibleBlockEntity() { setCapability(ForgeCapabilities.FLUID_HANDLER, null, tank); }

    public ItemStack getCurrentItem() { return currentItem; }

    public int getSolidAmount() { return solidAmount; }

    public int getHeat() { return heat; }
}
