// Stand-in for Minecraft's UniformGenerator: a uniform number between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Bounds here are floats; the game's are number providers.
 */
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }
    @Override public float getFloat(RandomSource random) { return Mth.m_216283_(random, min, max); }
    @Override public int m_142683_(RandomSource random) { return Mth.m_216271_(random, Mth.m_14143_(min), Mth.m_14143_(max)); }
}
