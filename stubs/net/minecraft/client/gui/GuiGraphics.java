// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;

/** Keeps what was drawn and where; printed top to bottom, left to right. */
public class GuiGraphics {
    private record Drawn(int x, int y, String text) {}

    private final List<Drawn> drawn = new ArrayList<>();

    public void text(int x, int y, String text) { drawn.add(new Drawn(x, y, text)); }

    public void m_280653_(Font font, Component text, int centreX, int y, int colour) { text(centreX, y, text.getString()); }

    @Override
    public String toString() {
        return drawn.stream().sorted(Comparator.comparingInt(Drawn::y).thenComparingInt(Drawn::x))
                .map(d -> String.format("%4d,%4d  %s", d.x, d.y, d.text)).collect(Collectors.joining("\n"));
    }
}
