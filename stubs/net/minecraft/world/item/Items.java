// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42781_ = ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "torch"), new Item());
}
