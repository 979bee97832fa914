// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean italic) {
    public static final Style f_131099_ = new Style(null, false);

    public Style m_131155_(boolean italic) { return new Style(color, italic); }

    /**
     * Every format becomes the color here, unlike the game.
     */
    public Style m_131140_(ChatFormatting color) { return new Style(color, italic); }
}
