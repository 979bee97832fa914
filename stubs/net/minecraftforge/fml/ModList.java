// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private final Set<String> mods;

    ModList(Set<String> mods) { this.mods = mods; }

    public static ModList get() { return ModLoader.modList; }

    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
