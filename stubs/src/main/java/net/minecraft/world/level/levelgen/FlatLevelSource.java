// Stand-in for Minecraft's FlatLevelSource: a superflat generator of block layers from the build floor up.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class FlatLevelSource extends ChunkGenerator {
    private final List<BlockState> layers;
    private final int minY;

    public FlatLevelSource(List<BlockState> layers, int minY) { this.layers = List.copyOf(layers); this.minY = minY; }

    @Override public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState random) {
        // Layers are counted up from the stored minY, where Minecraft counts from the height
        // accessor's build floor.
        for (int i = layers.size() - 1; i >= 0; i--) if (type.m_64299_().test(layers.get(i))) return minY + i + 1;
        return height.m_141937_();
    }
    @Override public void fill(ChunkAccess chunk) {
        int bx = chunk.m_7697_().m_45604_(), bz = chunk.m_7697_().m_45605_();
        for (int i = 0; i < layers.size(); i++)
            for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) chunk.m_6978_(new BlockPos(bx + x, minY + i, bz + z), layers.get(i), false);
    }
}
