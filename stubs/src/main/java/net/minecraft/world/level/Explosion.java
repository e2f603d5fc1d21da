// Stand-in for Minecraft's Explosion: breaks the blocks in its sphere and hurts and pushes the entities near it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean breaksBlocks;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.breaksBlocks = breaksBlocks;
    }

    /** Finds the blocks to break (resistance below the remaining power) and hurts the entities within twice the radius. */
    public void m_46061_() {
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.m_274561_(x, y, z);
        for (BlockPos p : BlockPos.m_121940_(c.m_7918_(-r, -r, -r), c.m_7918_(r, r, r))) {
            double d = Math.sqrt(p.m_203198_(x - 0.5, y - 0.5, z - 0.5));
            var state = level.m_8055_(p);
            if (d > radius || state.m_60795_() || !state.m_60819_().m_76178_()) continue;
            // Minecraft instead casts rays of randomised power that weaken through each block;
            // each block here is judged alone.
            float power = radius * (1.0F - (float) (d / radius)) * 1.3F;
            if ((state.m_60734_().m_7325_() + 0.3F) * 0.3F < power && state.m_60734_().m_155943_() >= 0) toBlow.add(p.m_7949_());
        }
        double reach = radius * 2.0;
        for (Entity e : level.m_6249_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), e -> true)) {
            double dist = Math.sqrt(e.m_20275_(x, y, z)) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            // Minecraft scales impact by how much of the entity the blast sees and truncates
            // damage to whole numbers; neither happens here.
            e.m_6469_(DamageSources.of(level).m_269036_(source, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            Vec3 push = new Vec3(e.m_20185_() - x, e.m_20188_() - y, e.m_20189_() - z).m_82541_().m_82490_(impact);
            e.m_20256_(e.m_20184_().m_82549_(push));
        }
    }

    /** Breaks the found blocks. */
    public void m_46075_(boolean particles) {
        level.m_6263_(null, x, y, z, net.minecraft.sounds.SoundEvents.of("entity.generic.explode"), net.minecraft.sounds.SoundSource.BLOCKS, 4.0F, 1.0F);
        if (breaksBlocks) for (BlockPos p : toBlow) level.m_46961_(p, false);
    }
}
