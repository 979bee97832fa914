// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String m_237508_() { return key; }

    public String text() {
        String pattern = Language.get(key);
        if (pattern == null) {
            return key;
        }
        // Uses String.format here; the game accepts only %s and %n$s, else shows the pattern
        // unformatted.
        return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
