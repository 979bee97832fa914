// Stand-in for The One Probe (1.20.1), not its code.
package mcjty.theoneprobe.apiimpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mcjty.theoneprobe.api.Color;
import mcjty.theoneprobe.api.ElementAlignment;
import mcjty.theoneprobe.api.ILayoutStyle;
import mcjty.theoneprobe.api.IItemStyle;
import mcjty.theoneprobe.api.IProgressStyle;
import mcjty.theoneprobe.api.ITextStyle;
import mcjty.theoneprobe.api.NumberFormat;
import mcjty.theoneprobe.apiimpl.elements.ElementProgress;
import net.minecraft.network.chat.Component;

/** Every style kind in one: it records each setting it is given. */
public class ProbeStyle implements ILayoutStyle, ITextStyle, IItemStyle, IProgressStyle {
    private final Map<String, Object> settings = new LinkedHashMap<>();

    private ProbeStyle set(String name, Object value) {
        settings.put(name, value);
        return this;
    }

    /** A bar's text: prefix, then the number in the style's format with the suffix. */
    public String barText(long amount) {
        // The One Probe builds this text in its progress element at draw time, not in the style.
        Component number = ElementProgress.format(amount, (NumberFormat) settings.getOrDefault("numberFormat", NumberFormat.FULL),
                (Component) settings.getOrDefault("suffix", Component.m_237119_()));
        return ((Component) settings.getOrDefault("prefix", Component.m_237119_())).getString() + number.getString();
    }

    public ProbeStyle spacing(int spacing) { return set("spacing", spacing); }

    public ProbeStyle alignment(ElementAlignment alignment) { return set("alignment", alignment); }

    public ProbeStyle borderColor(int color) { return set("borderColor", new Color(color)); }

    public ProbeStyle width(int width) { return set("width", width); }

    public ProbeStyle height(int height) { return set("height", height); }

    public ProbeStyle numberFormat(NumberFormat format) { return set("numberFormat", format); }

    public ProbeStyle borderlessColor(Color filled, Color alternate) { return set("borderlessColor", filled + "/" + alternate); }

    public ProbeStyle prefix(Component prefix) { return set("prefix", prefix); }

    public ProbeStyle suffix(Component suffix) { return set("suffix", suffix); }

    public ProbeStyle suffix(String suffix) { return suffix(Component.m_237113_(suffix)); }

    public ProbeStyle filledColor(int color) { return set("filledColor", new Color(color)); }

    public ProbeStyle alternateFilledColor(int color) { return set("alternateFilledColor", new Color(color)); }

    /** The settings but the bar text's parts, which barText shows. */
    @Override
    public String toString() {
        Map<String, Object> shown = new LinkedHashMap<>(settings);
        shown.keySet().removeAll(List.of("prefix", "suffix", "numberFormat"));
        return shown.isEmpty() ? "" : " " + shown;
    }
}
