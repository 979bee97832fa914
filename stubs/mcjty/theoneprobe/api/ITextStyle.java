// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

public interface ITextStyle {
    ITextStyle width(int width);

    ITextStyle height(int height);
}
