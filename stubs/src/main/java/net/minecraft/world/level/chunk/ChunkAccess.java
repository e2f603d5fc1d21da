// Stand-in for Minecraft's ChunkAccess: a 16x16 column of block sections.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ChunkAccess {
    protected final ChunkPos f_187604_;
    protected final LevelHeightAccessor f_187611_;
    private final BlockState[][] sections;
    private ChunkStatus status = ChunkStatus.f_62314_;

    protected ChunkAccess(ChunkPos pos, LevelHeightAccessor height) {
        this.f_187604_ = pos;
        this.f_187611_ = height;
        this.sections = new BlockState[(height.m_141928_() + 15) >> 4][];
    }

    public ChunkPos m_7697_() { return f_187604_; }
    public ChunkStatus m_6415_() { return status; }
    public void setStatus(ChunkStatus s) { status = s; }

    public BlockState m_8055_(BlockPos pos) {
        int s = (pos.m_123342_() - f_187611_.m_141937_()) >> 4;
        if (s < 0 || s >= sections.length || sections[s] == null) return Blocks.f_50016_.m_49966_();
        BlockState st = sections[s][index(pos)];
        return st == null ? Blocks.f_50016_.m_49966_() : st;
    }

    /** Stores the state and returns the previous one (null when the position is outside the build height). */
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) {
        int s = (pos.m_123342_() - f_187611_.m_141937_()) >> 4;
        if (s < 0 || s >= sections.length) return null;
        if (sections[s] == null) { if (state.m_60795_()) return state; sections[s] = new BlockState[4096]; }
        int i = index(pos);
        BlockState old = sections[s][i];
        sections[s][i] = state;
        return old == null ? Blocks.f_50016_.m_49966_() : old;
    }

    private static int index(BlockPos pos) { return ((pos.m_123342_() & 15) << 8) | ((pos.m_123343_() & 15) << 4) | (pos.m_123341_() & 15); }

    /** The positions of the block entities in this chunk. */
    public java.util.Set<BlockPos> m_5928_() { return new java.util.LinkedHashSet<>(levelBlockEntities()); }
    protected java.util.List<BlockPos> levelBlockEntities() { return java.util.List.of(); }

    /** The noise biome at quart coordinates (block coordinates divided by 4). */
    public abstract Holder<Biome> m_203495_(int quartX, int quartY, int quartZ);
}
