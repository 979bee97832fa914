// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;

public class CompoundText {
    public record Part(TextStyleClass style, Component text) {}

    private final List<Part> parts = new ArrayList<>();
    private TextStyleClass style = TextStyleClass.INFO;

    public static CompoundText create() { return new CompoundText(); }

    public CompoundText style(TextStyleClass style) {
        this.style = style;
        return this;
    }

    public CompoundText text(Component text) {
        parts.add(new Part(style, text));
        return this;
    }

    public CompoundText text(String text) { return text(Component.m_237113_(text)); }

    /** text takes a translation key. */
    public CompoundText info(String key) { return style(TextStyleClass.INFO).text(Component.m_237115_(key)); }

    public CompoundText label(Component text) { return style(TextStyleClass.LABEL).text(text); }

    @Override
    public String toString() { return parts.stream().map(p -> p.text().getString()).collect(Collectors.joining()); }
}
