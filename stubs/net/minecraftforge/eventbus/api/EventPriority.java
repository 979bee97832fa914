// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.eventbus.api;

/** In the order handlers run. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
