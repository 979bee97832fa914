// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(ComponentContents contents) { this.contents = contents; }

    public ComponentContents m_214077_() { return contents; }

    public String getString() {
        StringBuilder text = new StringBuilder(contents.text());
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    public MutableComponent m_130940_(ChatFormatting format) { return m_130948_(style.m_131140_(format)); }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Gives the printed text here; the game's toString gives a debug form naming contents,
     * siblings and style.
     */
    @Override
    public String toString() { return getString(); }
}
