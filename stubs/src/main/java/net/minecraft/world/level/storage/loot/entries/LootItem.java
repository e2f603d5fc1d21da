// Stand-in for Minecraft's LootItem: a pool entry that yields an item, with a weight and its own functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Unlike the game's entry, this keeps no conditions or quality, so luck cannot shift its weight.
 */
public class LootItem {
    public final Item item;
    public final int weight;
    private final List<LootItemFunction> functions;

    private LootItem(Item item, int weight, List<LootItemFunction> functions) { this.item = item; this.weight = weight; this.functions = functions; }

    public ItemStack create(RandomSource random) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction f : functions) stack = f.apply(stack, random);
        return stack;
    }

    public static Builder m_79579_(ItemLike item) { return new Builder(item.m_5456_()); }

    public static class Builder {
        private final Item item;
        private int weight = 1;
        private final List<LootItemFunction> functions = new ArrayList<>();
        Builder(Item item) { this.item = item; }
        public Builder m_79707_(int weight) { this.weight = weight; return this; }
        public Builder m_79078_(LootItemFunction.Builder f) { functions.add(f.m_7453_()); return this; }
        public LootItem m_7512_() { return new LootItem(item, weight, List.copyOf(functions)); }
    }
}
