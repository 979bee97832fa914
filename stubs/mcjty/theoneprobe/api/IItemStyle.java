// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

public interface IItemStyle {
    IItemStyle width(int width);

    IItemStyle height(int height);
}
