// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public ItemStack(Item item, CompoundTag tag) {
        this(item);
        this.tag = tag;
    }

    public Item m_41720_() { return item; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41737_(String key) { return tag != null && tag.contains(key) ? tag.m_128469_(key) : null; }

    /**
     * Empty only for a null item; the game also counts air and counts of zero.
     */
    public boolean m_41619_() { return item == null; }

    public String m_41778_() { return item.m_5524_(); }
}
