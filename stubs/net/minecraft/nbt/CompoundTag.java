// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Returns this tag for chaining, unlike the game's put methods, which return nothing or the
     * replaced tag.
     */
    public CompoundTag putString(String key, String value) { values.put(key, value); return this; }

    public CompoundTag putInt(String key, int value) { values.put(key, value); return this; }

    public CompoundTag put(String key, CompoundTag value) { values.put(key, value); return this; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public boolean m_128456_() { return values.isEmpty(); }

    public int m_128440_() { return values.size(); }

    public boolean contains(String key) { return values.containsKey(key); }
}
