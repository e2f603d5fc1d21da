// Stand-in for Minecraft's PathNavigationRegion.
package net.minecraft.world.level;

public class PathNavigationRegion  {
    private final Level level;
    private final net.minecraft.core.BlockPos from, to;
    public PathNavigationRegion(Level level, net.minecraft.core.BlockPos from, net.minecraft.core.BlockPos to) { this.level = level; this.from = from; this.to = to; }
    /**
     * This stub ignores from and to; Minecraft's reads only its copied chunks.
     */
    public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos pos) { return level.m_8055_(pos); }
    public int m_141937_() { return level.m_141937_(); }
}
