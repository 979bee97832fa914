// Stand-in for Minecraft Forge 1.20.1, not its code.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    /**
     * Unlike Forge, this accepts any registration, even duplicates.
     */
    public <V extends T> V register(ResourceLocation key, V thing) {
        keys.put(thing, key);
        return thing;
    }

    public ResourceLocation getKey(T thing) { return keys.get(thing); }
}
