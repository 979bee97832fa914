// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/** Capabilities are handed in per side; the side null answers the side-less query. */
public class BlockEntity {
    private final Map<Capability<?>, Map<Direction, Object>> capabilities = new HashMap<>();

    public <T> void setCapability(Capability<T> capability, Direction side, T handler) {
        capabilities.computeIfAbsent(capability, c -> new HashMap<>()).put(side, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return LazyOptional.of((T) capabilities.getOrDefault(capability, Map.of()).get(side));
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) { return getCapability(capability, null); }
}
