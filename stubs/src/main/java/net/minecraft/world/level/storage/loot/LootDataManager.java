// Stand-in for Minecraft's LootDataManager: the server's loot tables, rebuilt on reload and passed through LootTableLoadEvent.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class LootDataManager implements PreparableReloadListener {
    private volatile Map<ResourceLocation, LootTable> tables = Map.of();

    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }
    public Map<ResourceLocation, LootTable> tables() { return tables; }

    /** The built-in table of an id: zombies drop 0 to 2 rotten flesh; other entities drop nothing. */
    private static LootTable builtIn(ResourceLocation id) {
        // Only the 0 to 2 rotten flesh is built; Minecraft's zombie table also has a looting bonus
        // and rare iron, carrot and potato drops.
        if (id.equals(new ResourceLocation("entities/zombie")))
            return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(Items.f_42583_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2))))).m_79167_();
        return LootTable.m_79147_().m_79167_();
    }

    /** Builds the table of every registered entity type and posts LootTableLoadEvent for each; the event's table is kept. */
    @Override
    public CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prep, ProfilerFiller reload, Executor background, Executor game) {
        CompletableFuture<Map<ResourceLocation, LootTable>> prepared = CompletableFuture.supplyAsync(() -> {
            Map<ResourceLocation, LootTable> out = new HashMap<>();
            // Tables come only from registered entity types, not from data pack files as in
            // Minecraft, so block and chest ids get the empty table.
            for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
                ResourceLocation id = type.m_20677_();
                if (id == null || out.containsKey(id)) continue;
                LootTable table = builtIn(id);
                table.setLootTableId(id);
                LootTableLoadEvent event = new LootTableLoadEvent(id, table);
                LootTable result = MinecraftForge.EVENT_BUS.post(event) ? LootTable.f_79105_ : event.getTable();
                if (result.getLootTableId() == null) result.setLootTableId(id);
                out.put(id, result);
            }
            return out;
        }, background);
        CompletableFuture<Map<ResourceLocation, LootTable>> ready = barrier == null ? prepared : prepared.thenCompose(barrier::m_6769_);
        return ready.thenAcceptAsync(map -> tables = Map.copyOf(map), game);
    }
}
