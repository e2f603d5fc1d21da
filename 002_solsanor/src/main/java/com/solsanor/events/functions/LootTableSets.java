/*
 * Replaces a loot table with one built from the configured drops_set. The new table has a single
 * pool, and each configured pair adds entries carrying its weight, optional NBT and a uniform
 * count range.
 */
package com.solsanor.events.functions;

import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootTableSets {

    public static void LootTableZombieSets(ListConfig listConfig, LootTableLoadEvent event) {
        LootPool.Builder pool = new LootPool.Builder();
        Arrays.stream(listConfig.drops_set).forEach(pair -> {
            // Each pair builds its own entry list. When the ID resolves through IMod.getItems to
            // several items, every item gets the full weight. A pair of weight 5 that resolves to
            // three items therefore adds 15 weight to the pool, against 5 for a single-item pair.
            List<LootItem.Builder> entries = new ArrayList<>();
            Item pairItem = IMod.getItem(pair.ID);
            if (pairItem.m_7968_().m_41619_()) {//判断是否使用了标签
                for (Item item : IMod.getItems(pair.ID)) {
                    entries.add(LootItem.m_79579_(item).m_79707_(pair.Weight));
                }
            } else {
                entries.add(LootItem.m_79579_(pairItem).m_79707_(pair.Weight));
            }
            try {
                // A null or empty TAG yields a new CompoundTag, which leaves the m_128456_ check
                // below to skip the NBT step. A TAG that fails to parse aborts the whole build
                // through a RuntimeException, so setTable is never reached.
                CompoundTag nbt = pair.TAG != null && !pair.TAG.isEmpty() ? TagParser.m_129359_(pair.TAG) : new CompoundTag();
                // Each pair's NBT and count functions are attached to that pair's own entries.
                for (LootItem.Builder entry : entries) {
                    if (!nbt.m_128456_()) {
                        entry.m_79078_(SetNbtFunction.m_81187_(nbt));
                    }
                    entry.m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(pair.min, pair.max)));
                    pool.m_79076_(entry);
                }
            } catch (CommandSyntaxException e) {
                throw new RuntimeException(e);
            }
        });
        pool.m_79082_();
        LootTable lootTable = LootTable.m_79147_().m_79161_(pool).m_79167_();
        // The event's table is replaced as a whole, so drops come only from this pool. An empty
        // drops_set gives a pool with no entries.
        event.setTable(lootTable);
    }

}
