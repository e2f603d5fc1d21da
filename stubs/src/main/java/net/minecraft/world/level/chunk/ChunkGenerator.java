// Stand-in for Minecraft's ChunkGenerator: fills new chunks and answers base heights.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public abstract class ChunkGenerator {
    /** The height of the generated column at x, z: one above its top block. */
    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState random);
    /** Fills a new chunk with the generated blocks. */
    public abstract void fill(ChunkAccess chunk);
}
