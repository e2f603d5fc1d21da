// Stand-in for Minecraft's RandomState: the noise state of a generator (a seeded random here).
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class RandomState {
    private final long seed;
    public RandomState(long seed) { this.seed = seed; }
    public RandomSource random() { return RandomSource.m_216335_(seed); }
}
