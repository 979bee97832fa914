// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
