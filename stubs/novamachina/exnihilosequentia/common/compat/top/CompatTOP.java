// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.common.compat.top;

public class CompatTOP {
    private static boolean registered;

    public static boolean isRegistered() { return registered; }
}
