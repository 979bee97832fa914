// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.world.level.block.entity;

import net.minecraft.world.level.block.entity.BlockEntity;

public class InfestingLeavesBlockEntity extends BlockEntity {
    public int progress;

    public int getProgress() { return progress; }
}
