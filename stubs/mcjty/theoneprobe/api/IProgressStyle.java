// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

import net.minecraft.network.chat.Component;

/**
 * Declares fewer methods than The One Probe's IProgressStyle.
 */
public interface IProgressStyle {
    IProgressStyle numberFormat(NumberFormat format);

    IProgressStyle borderlessColor(Color filled, Color alternate);

    IProgressStyle prefix(Component prefix);

    IProgressStyle suffix(Component suffix);

    IProgressStyle suffix(String suffix);

    IProgressStyle filledColor(int color);

    IProgressStyle alternateFilledColor(int color);

    IProgressStyle borderColor(int color);
}
