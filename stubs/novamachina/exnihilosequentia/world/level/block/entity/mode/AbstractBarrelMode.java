// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.world.level.block.entity.mode;

import net.minecraft.nbt.CompoundTag;

public abstract class AbstractBarrelMode {
    public int currentProgress;

    public CompoundTag write() { return new CompoundTag().putInt("currentProgress", currentProgress); }
}
