// Stand-in for Minecraft's LootTable: pools rolled for drops, with Forge's table id.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<LootPool> pools;
    private ResourceLocation lootTableId;

    private LootTable(List<LootPool> pools) { this.pools = pools; }

    public static Builder m_79147_() { return new Builder(); }
    public List<LootPool> pools() { return pools; }
    public ResourceLocation getLootTableId() { return lootTableId; }
    public void setLootTableId(ResourceLocation id) { if (lootTableId != null) throw new IllegalStateException("Attempted to rename loot table from '" + lootTableId + "' to '" + id + "'"); lootTableId = id; }

    /** Rolls every pool. */
    public List<ItemStack> getRandomItems(RandomSource random) {
        // The game's table rolls from loot parameters and applies table-level functions too; here
        // each pool gets only a random source.
        List<ItemStack> out = new ArrayList<>();
        for (LootPool p : pools) p.addRandomItems(out, random);
        return out;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        public Builder m_79161_(LootPool.Builder pool) { pools.add(pool.m_79082_()); return this; }
        public LootTable m_79167_() { return new LootTable(List.copyOf(pools)); }
    }
}
