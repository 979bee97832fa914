// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.config;

import java.util.concurrent.atomic.AtomicReference;
import mcjty.theoneprobe.api.IProbeConfig;
import mcjty.theoneprobe.api.NumberFormat;

/** The probe's settings, set by the host. */
public class Config {
    /**
     * These are plain static fields set directly by the host, where The One Probe reads them from
     * its config file.
     */
    public static int tankMode = 1;
    public static IProbeConfig.ConfigMode showTankSetting = IProbeConfig.ConfigMode.EXTENDED;
    public static IProbeConfig.ConfigMode showChestContentsDetailed = IProbeConfig.ConfigMode.EXTENDED;
    public static final AtomicReference<NumberFormat> tankFormat = new AtomicReference<>(NumberFormat.FULL);
    public static int chestContentsBorderColor = 0xFF996600;
    public static int tankbarFilledColor = 0xFF0033CC;
    public static int tankbarAlternateFilledColor = 0xFF002288;
    public static int tankbarBorderColor = 0xFF666666;

    public static IProbeConfig getRealConfig() {
        return new IProbeConfig() {
            public int getTankMode() { return tankMode; }

            public ConfigMode getShowTankSetting() { return showTankSetting; }

            public ConfigMode getShowChestContentsDetailed() { return showChestContentsDetailed; }
        };
    }
}
