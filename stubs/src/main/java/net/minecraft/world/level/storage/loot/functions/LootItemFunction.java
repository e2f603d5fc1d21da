// Stand-in for Minecraft's LootItemFunction: changes a rolled stack.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public interface LootItemFunction extends BiFunction<ItemStack, RandomSource, ItemStack> {
    interface Builder { LootItemFunction m_7453_(); }
}
