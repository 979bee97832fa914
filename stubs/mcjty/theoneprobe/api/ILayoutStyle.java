// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

public interface ILayoutStyle {
    ILayoutStyle spacing(int spacing);

    ILayoutStyle alignment(ElementAlignment alignment);

    ILayoutStyle borderColor(int color);
}
