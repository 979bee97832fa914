// Stand-in for The One Probe (1.20.1), not its code.
package mcjty.theoneprobe.apiimpl;

import java.util.ArrayList;
import java.util.List;
import mcjty.theoneprobe.api.CompoundText;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IItemStyle;
import mcjty.theoneprobe.api.ILayoutStyle;
import mcjty.theoneprobe.api.IProgressStyle;
import mcjty.theoneprobe.api.ITextStyle;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Records what providers add, as a tree of layouts holding lines. */
public class ProbeInfo implements IProbeInfo {
    private final String kind;
    private final ProbeStyle style;
    /** Each a child ProbeInfo or an element's line. */
    private final List<Object> elements = new ArrayList<>();

    public ProbeInfo() { this("probe", new ProbeStyle()); }

    private ProbeInfo(String kind, ProbeStyle style) {
        this.kind = kind;
        this.style = style;
    }

    private ProbeInfo add(Object element) {
        elements.add(element);
        return this;
    }

    private ProbeInfo child(String kind, ILayoutStyle style) {
        ProbeInfo child = new ProbeInfo(kind, (ProbeStyle) style);
        elements.add(child);
        return child;
    }

    public ProbeStyle defaultLayoutStyle() { return new ProbeStyle(); }

    public ProbeStyle defaultTextStyle() { return new ProbeStyle(); }

    public ProbeStyle defaultItemStyle() { return new ProbeStyle(); }

    public ProbeStyle defaultProgressStyle() { return new ProbeStyle(); }

    public IProbeInfo vertical(ILayoutStyle style) { return child("vertical", style); }

    public IProbeInfo horizontal(ILayoutStyle style) { return child("horizontal", style); }

    public IProbeInfo text(CompoundText text) { return text(text, defaultTextStyle()); }

    /**
     * Records the text as a plain string line, where The One Probe adds a text element that is
     * drawn in the overlay.
     */
    public IProbeInfo text(CompoundText text, ITextStyle style) { return add("text \"" + text + "\"" + style); }

    public IProbeInfo item(ItemStack stack, IItemStyle style) {
        // Records only the item's name, where The One Probe adds an element that renders the
        // stack.
        return add("item " + (stack.m_41619_() ? "(empty)" : Component.m_237115_(stack.m_41778_()).getString()) + style);
    }

    public IProbeInfo progress(int current, int max, IProgressStyle style) {
        return add("progress " + current + "/" + max + " \"" + ((ProbeStyle) style).barText(current) + "\"" + style);
    }

    public IProbeInfo tankSimple(int capacity, FluidStack fluid, IProgressStyle style) {
        return add("tank " + fluid.getAmount() + "/" + capacity + " \"" + ((ProbeStyle) style).barText(fluid.getAmount()) + "\"" + style);
    }

    /** All the lines below this one, in order, without the layouts. */
    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        elements.forEach(e -> lines.addAll(e instanceof ProbeInfo child ? child.lines() : List.of((String) e)));
        return lines;
    }

    @Override
    public String toString() {
        StringBuilder tree = new StringBuilder(kind + style);
        for (Object element : elements) {
            tree.append("\n  ").append(element.toString().replace("\n", "\n  "));
        }
        return tree.toString();
    }
}
