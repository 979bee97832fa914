// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft;

public enum ChatFormatting { WHITE, GOLD, GRAY, RED, GREEN, DARK_AQUA, DARK_PURPLE, DARK_GREEN, UNDERLINE }
