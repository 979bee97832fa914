// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final int x;
    public final int y;
    protected Component message;
    private Tooltip tooltip;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }

    /** What a click does; a plain label does nothing. */
    public void press() {
    }

    public void render(GuiGraphics graphics) {
        graphics.text(x, y, message.getString() + (tooltip == null ? "" : "  (tooltip: " + tooltip.message().getString() + ")"));
    }
}
