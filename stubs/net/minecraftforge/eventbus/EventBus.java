// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private record Listener(EventPriority priority, Object target, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** A Class subscribes its static @SubscribeEvent methods, any other object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent mark = method.getAnnotation(SubscribeEvent.class);
            // Methods whose staticness does not match are skipped silently; Forge throws
            // IllegalArgumentException for them.
            if (mark != null && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Listener(mark.priority(), isClass ? null : target, method));
            }
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public <T extends Event> T post(T event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (InvocationTargetException e) {
                    // Wrapped in RuntimeException here; Forge lets the handler's own exception
                    // through.
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }
}
