// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();
}
