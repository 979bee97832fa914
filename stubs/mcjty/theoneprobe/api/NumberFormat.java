// Stand-in for The One Probe's API (1.20.1), not its code.
package mcjty.theoneprobe.api;

public enum NumberFormat { FULL, COMPACT, COMMAS, NONE }
