// Stand-in for Ex Nihilo Sequentia (1.20.1), not its code.
package novamachina.exnihilosequentia.world.level.block.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import novamachina.exnihilosequentia.world.item.MeshType;

public class SieveBlockEntity extends BlockEntity {
    public ItemStack blockStack = ItemStack.EMPTY;
    public ItemStack meshStack = ItemStack.EMPTY;
    public MeshType meshType = MeshType.NONE;
    /** From 0 to 1. */
    public float progress;

    public ItemStack getBlockStack() { return blockStack; }

    public ItemStack getMeshStack() { return meshStack; }

    public MeshType getMeshType() { return meshType; }

    public float getProgress() { return progress; }
}
