// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> code) {
        if (dist == ModLoader.dist) {
            code.get().run();
        }
    }
}
