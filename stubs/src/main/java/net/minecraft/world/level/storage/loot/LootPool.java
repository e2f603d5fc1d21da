// Stand-in for Minecraft's LootPool: rolls weighted entries and applies the pool's functions to each result.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootItem> entries;
    private final List<LootItemFunction> functions;
    private final NumberProvider rolls;

    private LootPool(List<LootItem> entries, List<LootItemFunction> functions, NumberProvider rolls) { this.entries = entries; this.functions = functions; this.rolls = rolls; }

    public static Builder m_79043_() { return new Builder(); }
    public List<LootItem> entries() { return entries; }

    public void addRandomItems(List<ItemStack> out, RandomSource random) {
        // Weights are used as they stand, with no quality bonus from luck, no entry conditions and
        // no bonus rolls, unlike Minecraft's pool.
        int total = entries.stream().mapToInt(e -> e.weight).sum();
        for (int r = rolls.m_142683_(random); r > 0 && total > 0; r--) {
            int pick = random.m_188503_(total);
            for (LootItem e : entries) {
                pick -= e.weight;
                if (pick < 0) {
                    ItemStack stack = e.create(random);
                    for (LootItemFunction f : functions) stack = f.apply(stack, random);
                    if (!stack.m_41619_()) out.add(stack);
                    break;
                }
            }
        }
    }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        /**
         * Rolls stay at one because this builder cannot set them, unlike Minecraft's.
         */
        private NumberProvider rolls = ConstantValue.m_165692_(1);

        public Builder() { }
        public Builder m_79076_(LootItem.Builder entry) { entries.add(entry.m_7512_()); return this; }
        public Builder m_79078_(LootItemFunction.Builder function) { functions.add(function.m_7453_()); return this; }
        public LootPool m_79082_() { return new LootPool(List.copyOf(entries), List.copyOf(functions), rolls); }
    }
}
