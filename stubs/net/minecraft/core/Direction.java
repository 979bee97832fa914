// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public String m_122433_() { return name().toLowerCase(Locale.ROOT); }
}
