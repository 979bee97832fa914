// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

public record Color(int value) {
    public Color(int red, int green, int blue) { this(0xFF000000 | red << 16 | green << 8 | blue); }

    public Color darker() {
        return new Color((int) ((value >> 16 & 0xFF) * 0.7), (int) ((value >> 8 & 0xFF) * 0.7), (int) ((value & 0xFF) * 0.7));
    }

    @Override
    public String toString() { return String.format("#%06x", value & 0xFFFFFF); }
}
