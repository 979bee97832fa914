// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.common.util;

import java.util.function.Consumer;

public class LazyOptional<T> {
    private final T value;

    private LazyOptional(T value) { this.value = value; }

    /** Empty when value is null. */
    public static <T> LazyOptional<T> of(T value) { return new LazyOptional<>(value); }

    public boolean isPresent() { return value != null; }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
