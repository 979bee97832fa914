// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.eventbus.api;

public class Event {
}
