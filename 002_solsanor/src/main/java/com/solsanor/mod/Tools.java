package com.solsanor.mod;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Small level helpers shared by the spawner, the spawn replacement and RuleCache.
 */
public class Tools {

    /**
     * The level's dimension key, such as minecraft:overworld. A server level and the client's
     * level of the same dimension give the same key.
     */
    public static ResourceKey<Level> getDimensionKey(Level level) {
        return level.m_46472_();
    }
}
