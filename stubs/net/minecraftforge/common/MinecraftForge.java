// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.common;

import java.util.function.Function;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    /** The game bus; each load starts a new one. */
    public static EventBus EVENT_BUS = new EventBus();
    /** What the mod list's Config button calls with the screen it is on. */
    public static Function<Screen, Screen> configScreenFactory;

    public static void registerConfigScreen(Function<Screen, Screen> factory) { configScreenFactory = factory; }
}
