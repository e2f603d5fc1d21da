// Stand-in for Minecraft's PathNavigation: builds a straight-line path over the level's blocks and steers the mob along it each tick.
package net.minecraft.world.entity.ai.navigation;

import java.util.Set;
import javax.annotation.Nullable;
import com.google.common.collect.ImmutableSet;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable protected Path f_26496_;
    protected double f_26497_;
    protected int f_26498_, f_26499_;
    protected Vec3 f_26500_ = Vec3.f_82478_;
    protected float f_26505_ = 0.5F;
    protected NodeEvaluator f_26508_;
    @Nullable private BlockPos f_26509_;
    @Nullable private Entity targetEntity;
    private int reach;
    private final PathFinder f_26512_;
    private boolean f_26513_;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
        this.f_26512_ = m_5532_(Mth.m_14107_(mob.m_21204_().m_22171_(Attributes.f_22277_) ? mob.m_21133_(Attributes.f_22277_) * 16.0 : 256));
    }

    protected abstract PathFinder m_5532_(int maxVisited);
    protected abstract Vec3 m_7475_();
    protected abstract boolean m_7632_();

    @Nullable public final Path m_26524_(double x, double y, double z, int reach) { return m_7864_(BlockPos.m_274561_(x, y, z), reach); }
    @Nullable public Path m_7864_(BlockPos pos, int reach) { return m_148222_(ImmutableSet.of(pos), reach); }
    @Nullable public Path m_6570_(Entity entity, int reach) { return m_148222_(ImmutableSet.of(entity.m_20183_()), reach); }
    @Nullable protected Path m_148222_(Set<BlockPos> targets, int reach) {
        if (targets.isEmpty() || !m_7632_()) return null;
        if (f_26496_ != null && !f_26496_.m_77392_() && targets.contains(f_26509_)) return f_26496_;
        BlockPos to = targets.iterator().next();
        BlockPos from = f_26494_.m_20183_();
        // Minecraft bases the search on the follow range, with the region that range plus 8
        // blocks; here the region grows with the distance to the target, at least 16 blocks.
        int r = (int) Math.max(16, Math.sqrt(from.m_123331_(to)) + 8);
        Path path = f_26512_.m_77427_(new PathNavigationRegion(f_26495_, from.m_7918_(-r, -r, -r), from.m_7918_(r, r, r)), f_26494_, targets, r, reach, 1.0F);
        if (path != null && path.m_77406_() != null) { f_26509_ = path.m_77406_(); this.reach = reach; f_26513_ = false; }
        return path;
    }

    public boolean m_26519_(double x, double y, double z, double speed) { targetEntity = null; return m_26536_(m_26524_(x, y, z, 1), speed); }
    public boolean m_5624_(Entity entity, double speed) {
        Path path = m_6570_(entity, 1);
        boolean ok = path != null && m_26536_(path, speed);
        targetEntity = ok ? entity : null;
        return ok;
    }
    public boolean m_26536_(@Nullable Path path, double speed) {
        if (path == null) { f_26496_ = null; return false; }
        if (!path.m_77385_(f_26496_)) f_26496_ = path;
        if (m_26571_()) return false;
        f_26497_ = speed;
        f_26499_ = f_26498_;
        f_26500_ = m_7475_();
        return true;
    }

    /** Advances along the path and hands the next node to the mob's move control. */
    public void m_7638_() {
        ++f_26498_;
        if (m_26571_()) return;
        if (targetEntity != null && targetEntity.m_6084_() && !targetEntity.m_20183_().equals(f_26509_) && f_26498_ % 10 == 0) {
            Path p = m_148222_(ImmutableSet.of(targetEntity.m_20183_()), reach);
            if (p != null) f_26496_ = p;
        }
        if (m_7632_()) m_7636_();
        if (!m_26571_()) {
            Vec3 next = f_26496_.m_77380_(f_26494_);
            // Passes the node's Y as is; Minecraft passes a ground height computed for that point.
            f_26494_.m_21566_().m_6849_(next.f_82479_, next.f_82480_, next.f_82481_, f_26497_);
        }
    }
    protected void m_7636_() {
        Vec3 pos = m_7475_();
        f_26505_ = f_26494_.m_20205_() > 0.75F ? f_26494_.m_20205_() / 2.0F : 0.75F - f_26494_.m_20205_() / 2.0F;
        BlockPos n = f_26496_.m_77400_();
        double dx = Math.abs(f_26494_.m_20185_() - (n.m_123341_() + 0.5));
        double dy = Math.abs(f_26494_.m_20186_() - n.m_123342_());
        double dz = Math.abs(f_26494_.m_20189_() - (n.m_123343_() + 0.5));
        if (dx <= f_26505_ && dz <= f_26505_ && dy < 1.0) f_26496_.m_77374_();
        m_6481_(pos);
    }
    protected void m_6481_(Vec3 pos) {
        if (f_26498_ - f_26499_ > 100) {
            // Fixed 1.5-block stuck test; Minecraft scales the distance by the mob's speed and
            // also gives up on a node that takes too long to reach.
            f_26513_ = pos.m_82557_(f_26500_) < 2.25;
            if (f_26513_) m_26573_();
            f_26499_ = f_26498_;
            f_26500_ = pos;
        }
    }
    @Nullable public Path m_26570_() { return f_26496_; }
    public boolean m_26571_() { return f_26496_ == null || f_26496_.m_77392_(); }
    public void m_26573_() { f_26496_ = null; targetEntity = null; }
    public boolean m_26577_() { return f_26513_; }
    protected boolean m_26574_() { return f_26494_.m_20069_() || f_26494_.m_20077_(); }
}
