// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

/** Each press moves to the next value, shows it and reports it. */
public class CycleButton<T> extends AbstractWidget {
    private final List<T> values;
    private final Function<T, Component> display;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, List<T> values, T initial, Function<T, Component> display, OnValueChange<T> onValueChange) {
        super(x, y, display.apply(initial));
        this.values = values;
        this.display = display;
        this.onValueChange = onValueChange;
        this.index = values.indexOf(initial);
    }

    @Override
    public void press() {
        index = (index + 1) % values.size();
        message = display.apply(values.get(index));
        onValueChange.onValueChange(this, values.get(index));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueText;
        private List<T> values;
        private T initial;
        private boolean onlyValue;

        public Builder(Function<T, Component> valueText) { this.valueText = valueText; }

        public Builder<T> m_232502_(List<T> values) {
            this.values = values;
            return this;
        }

        public Builder<T> m_168948_(T initial) {
            this.initial = initial;
            return this;
        }

        public Builder<T> m_168929_() {
            onlyValue = true;
            return this;
        }

        /**
         * Width and height are dropped here, unlike Minecraft, which keeps them as the button's
         * size.
         */
        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, OnValueChange<T> onValueChange) {
            Function<T, Component> display = onlyValue ? valueText : v -> Component.m_237119_().m_7220_(caption).m_130946_(": ").m_7220_(valueText.apply(v));
            return new CycleButton<>(x, y, values, initial, display, onValueChange);
        }
    }
}
