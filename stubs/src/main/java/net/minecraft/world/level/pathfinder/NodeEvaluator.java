// Stand-in for Minecraft's NodeEvaluator: the mob's size and abilities, and where a path node may stand over the region's blocks.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.block.state.BlockState;

public abstract class NodeEvaluator {
    protected PathNavigationRegion f_77312_;
    protected Mob f_77313_;
    protected int f_77315_, f_77316_, f_77317_;

    public void m_6028_(PathNavigationRegion level, Mob mob) {
        this.f_77312_ = level;
        this.f_77313_ = mob;
        this.f_77315_ = Mth.m_14143_(mob.m_20205_() + 1.0F);
        this.f_77316_ = Mth.m_14143_(mob.m_20206_() + 1.0F);
        this.f_77317_ = Mth.m_14143_(mob.m_20205_() + 1.0F);
    }
    public void m_6802_() { this.f_77312_ = null; this.f_77313_ = null; }

    protected boolean solid(BlockPos pos) { BlockState s = f_77312_.m_8055_(pos); return !s.m_60795_() && s.m_60815_(); }
    /** Whether the mob fits standing at pos (f_77316_ blocks of headroom). */
    protected boolean fits(BlockPos pos) { for (int i = 0; i < Math.max(1, f_77316_); i++) if (solid(pos.m_6630_(i))) return false; return true; }
    /** The node height for the column (x, z), coming from height y and heading to goalY. */
    protected abstract int nodeY(int x, int y, int z, double goalY);
}
