// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.common;

/** The settings, set by the host. */
public class Config {
    public static int secondsToCompost = 30;
    public static int secondsToFluidTransform = 60;
    public static int secondsToSpawn = 45;
    public static int maxSieveClicks = 8;

    public static int getSecondsToCompost() { return secondsToCompost; }

    public static int getSecondsToFluidTransform() { return secondsToFluidTransform; }

    public static int getSecondsToSpawn() { return secondsToSpawn; }

    public static int getMaxSieveClicks() { return maxSieveClicks; }
}
