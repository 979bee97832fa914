// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.util;

public class Mth {
    public static int m_14143_(float value) { return (int) Math.floor(value); }
}
