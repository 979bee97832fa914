// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** vertical and horizontal answer the new child; the other adders answer this info. */
public interface IProbeInfo {
    ILayoutStyle defaultLayoutStyle();

    ITextStyle defaultTextStyle();

    IItemStyle defaultItemStyle();

    IProgressStyle defaultProgressStyle();

    IProbeInfo vertical(ILayoutStyle style);

    IProbeInfo horizontal(ILayoutStyle style);

    IProbeInfo text(CompoundText text);

    IProbeInfo text(CompoundText text, ITextStyle style);

    IProbeInfo item(ItemStack stack, IItemStyle style);

    IProbeInfo progress(int current, int max, IProgressStyle style);

    IProbeInfo tankSimple(int capacity, FluidStack fluid, IProgressStyle style);
}
