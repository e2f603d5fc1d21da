// Stand-in helper for Minecraft's line-of-sight clip: walks the eye-to-eye segment through the level's blocks.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class LineOfSight {
    private LineOfSight() { }

    /** True when no solid block lies between the two entities' eyes (same level required). */
    public static boolean clear(Entity from, Entity to) {
        if (to.m_9236_() != from.m_9236_()) return false;
        return firstSolid(from, from.m_146892_(), to.m_146892_()) == null;
    }

    /** The first solid block on the segment, or null. */
    public static BlockPos firstSolid(Entity e, Vec3 a, Vec3 b) {
        double len = a.m_82554_(b);
        int steps = Math.max(1, (int) Math.ceil(len * 4));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = a.m_165921_(b, (double) i / steps);
            BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState s = e.m_9236_().m_8055_(pos);
            if (!s.m_60795_() && s.m_60815_()) return pos;
        }
        return null;
    }
}
