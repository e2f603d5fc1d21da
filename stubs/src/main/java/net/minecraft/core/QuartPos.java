// Stand-in for Minecraft's QuartPos: block coordinates in 4-block biome cells.
package net.minecraft.core;

public final class QuartPos {
    public static int m_175400_(int block) { return block >> 2; }
}
