// Stand-in for Minecraft's LevelReader: what can be read from a level (blocks, fluids, heights, light, biomes, chunks).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * Unlike Minecraft's LevelReader, this stub extends only LevelHeightAccessor, so it has none of
 * the collision, tint or signal getters.
 */
public interface LevelReader extends LevelHeightAccessor {
    BlockState m_8055_(BlockPos pos);
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    BlockEntity m_7702_(BlockPos pos);
    int m_6924_(Heightmap.Types type, int x, int z);
    int m_45517_(LightLayer layer, BlockPos pos);
    Holder<Biome> m_204166_(BlockPos pos);
    boolean m_7232_(int chunkX, int chunkZ);
    boolean m_5776_();
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); }
    /** Whether any block in the box holds a fluid. */
    default boolean m_46855_(AABB box) {
        for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), BlockPos.m_274561_(Math.ceil(box.f_82291_) - 1, Math.ceil(box.f_82292_) - 1, Math.ceil(box.f_82293_) - 1)))
            if (!m_6425_(p).m_76178_()) return true;
        return false;
    }
}
