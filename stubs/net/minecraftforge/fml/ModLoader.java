// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

/** Loads one mod into a fresh game, in Forge's order. */
public class ModLoader {
    static Dist dist = Dist.CLIENT;
    static ModList modList = new ModList(Set.of());

    public static ModLoadingContext load(Class<?> modClass, Dist dist, Path gameDir, String... otherMods) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        Set<String> mods = new HashSet<>(List.of(otherMods));
        mods.add(modId);
        ModLoader.dist = dist;
        modList = new ModList(mods);
        MinecraftForge.EVENT_BUS = new EventBus();
        MinecraftForge.configScreenFactory = null;
        InterModComms.QUEUES.clear();
        ModLoadingContext context = ModLoadingContext.current = new ModLoadingContext(modId);

        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : scan(modClass, Mod.EventBusSubscriber.class)) {
            // Neither modid nor side is checked, so every marked class found joins a bus, unlike
            // Forge.
            boolean modBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBus ? context.modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        for (ModConfig config : context.configs) {
            config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
            context.modEventBus.post(new ModConfigEvent(config));
        }
        // Unlike Forge, no client setup event comes between these and no InterModProcessEvent
        // follows.
        context.modEventBus.post(new FMLCommonSetupEvent());
        context.modEventBus.post(new InterModEnqueueEvent());
        return context;
    }

    /** The classes in the mod class's package and below that carry the mark, as a scan of the mod's files finds them. */
    public static List<Class<?>> scan(Class<?> modClass, Class<? extends Annotation> mark) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> found = new ArrayList<>();
        // Only the mod class's package and below are walked, while Forge scans the whole mod file.
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', File.separatorChar)))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                if (type.isAnnotationPresent(mark)) {
                    found.add(type);
                }
            }
        }
        return found;
    }
}
