// Stand-in for Minecraft's RandomSource: wraps java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random random();

    static RandomSource m_216327_() { return m_216335_(System.nanoTime() ^ Double.doubleToLongBits(Math.random())); }
    static RandomSource m_216335_(long seed) { Random r = new Random(seed); return () -> r; }
    static RandomSource m_216343_() { return m_216327_(); }

    default int m_188503_(int bound) { return random().nextInt(bound); }
    default int m_216332_(int lo, int hi) { if (lo >= hi) throw new IllegalArgumentException("bound - origin is non positive"); return lo + m_188503_(hi - lo); }
    default int m_216339_(int lo, int hi) { return m_216332_(lo, hi + 1); }
    default float m_188501_() { return random().nextFloat(); }
    default double m_188500_() { return random().nextDouble(); }
    default double m_188583_() { return random().nextGaussian(); }
    default double m_216328_(double center, double spread) { return center + spread * (m_188500_() - m_188500_()); }
}
