package com.torralix.tooltipintegration;

import com.torralix.tooltipintegration.compat.TheOneProbeCompat;
import com.torralix.tooltipintegration.util.ReflectionUtil;
import example.Hosts;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import mcjty.theoneprobe.ProbeHost;
import mcjty.theoneprobe.api.IProbeConfig;
import mcjty.theoneprobe.config.Config;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import novamachina.exnihilosequentia.common.compat.top.CompatTOP;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test plays a fresh game in its own folder, on the client with every other mod loaded. */
abstract class ModTest {
    @TempDir
    Path gameDir;
    ProbeHost probe;

    @BeforeEach
    void freshGame() throws Exception {
        Screen.shiftDown = false;
        Config.tankMode = 1;
        Config.showTankSetting = IProbeConfig.ConfigMode.EXTENDED;
        Config.showChestContentsDetailed = IProbeConfig.ConfigMode.EXTENDED;
        load(Dist.CLIENT, Hosts.OTHER_MODS);
    }

    /** Loads the mod again, clearing the statics that only a new game would clear. */
    void load(Dist dist, String... otherMods) throws Exception {
        Field providers = TheOneProbeCompat.class.getDeclaredField("probeBlockProviders");
        providers.setAccessible(true);
        ((List<?>) providers.get(null)).clear();
        ReflectionUtil.setPrivateStatic(CompatTOP.class, "registered", false);
        probe = Hosts.load(dist, gameDir, otherMods);
    }

    /** Replaces text in a config file, as a player editing it would. */
    void edit(String file, String from, String to) throws Exception {
        Path path = gameDir.resolve("config/" + file);
        Files.writeString(path, Files.readString(path).replace(from, to));
    }
}
