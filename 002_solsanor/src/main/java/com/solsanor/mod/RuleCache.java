package com.solsanor.mod;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Counts the entities of each type per level. ForgeBus recounts a server level at the start of
 * each of its ticks. Counts are keyed by dimension, so the client's level of the same dimension
 * reads the server's count (the HUD's &Zombie_count).
 */
public class RuleCache {
    public static final RuleCache cache = new RuleCache();

    private final Map<ResourceKey<Level>, Map<EntityType<?>, Integer>> counts = new ConcurrentHashMap<>();

    /**
     * Replaces the counts of this level's dimension with a fresh count of its loaded entities.
     * Removed entities are not counted.
     */
    public void performCount(Level level) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        Map<EntityType<?>, Integer> perType = new HashMap<>();
        for (Entity entity : serverLevel.m_8583_()) {
            if (entity != null && !entity.m_213877_()) {
                perType.merge(entity.m_6095_(), 1, Integer::sum);
            }
        }
        counts.put(Tools.getDimensionKey(level), Map.copyOf(perType));
    }

    /**
     * The last count of the type in the level's dimension, or 0 when the level is null or was
     * never counted.
     */
    public int getCount(Level level, EntityType<?> type) {
        if (level == null) {
            return 0;
        }
        Map<EntityType<?>, Integer> perType = counts.get(Tools.getDimensionKey(level));
        return perType == null ? 0 : perType.getOrDefault(type, 0);
    }
}
