// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.apiimpl.elements;

import java.util.Locale;
import mcjty.theoneprobe.api.NumberFormat;
import net.minecraft.network.chat.Component;

public class ElementProgress {
    /** The number in that format, then the suffix; NONE leaves only the suffix. */
    public static Component format(long amount, NumberFormat format, Component suffix) {
        String number = switch (format) {
            case FULL -> Long.toString(amount);
            case COMMAS -> String.format(Locale.ROOT, "%,d", amount);
            case COMPACT -> amount < 1000 ? Long.toString(amount) : compact(amount);
            case NONE -> "";
        };
        return Component.m_237113_(number).m_7220_(suffix);
    }

    private static String compact(long amount) {
        int unit = (int) (Math.log10(amount) / 3);
        return String.format(Locale.ROOT, "%.1f%c", amount / Math.pow(1000, unit), "kMGTPE".charAt(unit - 1));
    }
}
