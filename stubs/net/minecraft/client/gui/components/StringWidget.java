// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
    /**
     * Ignores width, height and font, unlike Minecraft.
     */
    public StringWidget(int x, int y, int width, int height, Component message, Font font) { super(x, y, message); }

    public StringWidget m_267769_() { return this; }
}
