// Stand-in for Minecraft's Heightmap: which blocks count for a column's height.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.m_60795_()), WORLD_SURFACE(s -> !s.m_60795_()),
        OCEAN_FLOOR_WG(BlockState::m_60815_), OCEAN_FLOOR(BlockState::m_60815_),
        /**
         * NO_LEAVES still counts leaves here, unlike Minecraft, which leaves leaf blocks out of
         * it.
         */
        MOTION_BLOCKING(s -> s.m_60815_() || !s.m_60819_().m_76178_()), MOTION_BLOCKING_NO_LEAVES(s -> s.m_60815_() || !s.m_60819_().m_76178_());

        private final Predicate<BlockState> opaque;
        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }
        public Predicate<BlockState> m_64299_() { return opaque; }
    }
}
