// Stand-in for Minecraft's LevelChunk: a loaded chunk of a level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/**
 * Biomes and block-entity positions come from the level, not from the chunk as in Minecraft.
 */
public class LevelChunk extends ChunkAccess {
    private final Level level;

    public LevelChunk(Level level, ChunkPos pos) { super(pos, level); this.level = level; }

    @Override protected java.util.List<BlockPos> levelBlockEntities() { return level.blockEntityPositions(f_187604_); }
    @Override public Holder<Biome> m_203495_(int qx, int qy, int qz) { return level.m_204166_(new BlockPos(qx << 2, qy << 2, qz << 2)); }
}
