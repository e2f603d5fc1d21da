// Stand-in for Minecraft's ProjectileUtil: what a moving entity hits on its next step (blocks and entities), and mob arrows.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.sensing.LineOfSight;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() { }

    public static HitResult m_278158_(Entity entity, Predicate<Entity> filter) {
        Vec3 from = entity.m_20182_(), to = from.m_82549_(entity.m_20184_());
        HitResult hit = blockHit(entity, from, to);
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        EntityHitResult eh = m_37304_(entity.m_9236_(), entity, from, to, entity.m_20191_().m_82369_(entity.m_20184_()).m_82400_(1.0), filter);
        return eh != null ? eh : hit;
    }

    private static HitResult blockHit(Entity entity, Vec3 from, Vec3 to) {
        BlockPos pos = LineOfSight.firstSolid(entity, from, to);
        if (pos == null) return BlockHitResult.m_82426_(to, Direction.m_122372_((float) (to.f_82479_ - from.f_82479_), (float) (to.f_82480_ - from.f_82480_), (float) (to.f_82481_ - from.f_82481_)), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
        // Tests the block as a full cube; Minecraft clips against its collision shape.
        Vec3 at = clip(new AABB(pos), from, to);
        if (at == null) at = Vec3.m_82512_(pos);
        Vec3 d = to.m_82546_(from);
        // Picks the face opposite the motion's main axis, not the side actually entered as
        // Minecraft reports.
        Direction face = Direction.m_122372_((float) -d.f_82479_, (float) -d.f_82480_, (float) -d.f_82481_);
        return new BlockHitResult(at, face, pos, false);
    }

    @Nullable public static EntityHitResult m_37304_(Level level, Entity self, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE; Entity hit = null; Vec3 hitAt = null;
        for (Entity e : level.m_6249_(self, box, filter)) {
            Vec3 at = clip(e.m_20191_().m_82400_(0.3), from, to);
            if (at == null) continue;
            double d = from.m_82557_(at);
            if (d < best) { best = d; hit = e; hitAt = at; }
        }
        return hit == null ? null : new EntityHitResult(hit, hitAt);
    }

    /** Where the segment first enters the box, or null (slab method). */
    @Nullable static Vec3 clip(AABB b, Vec3 from, Vec3 to) {
        double t0 = 0, t1 = 1;
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) { if (o[i] < lo[i] || o[i] > hi[i]) return null; continue; }
            double a = (lo[i] - o[i]) / d[i], c = (hi[i] - o[i]) / d[i];
            t0 = Math.max(t0, Math.min(a, c)); t1 = Math.min(t1, Math.max(a, c));
            if (t0 > t1) return null;
        }
        return from.m_165921_(to, t0);
    }

    /** An arrow shot by a mob, its damage raised by the bow's power. */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack bow, float power) {
        // The stack is ignored here; Minecraft picks the arrow kind from it, so tipped and
        // spectral arrows come out plain.
        Arrow arrow = new Arrow(shooter.m_9236_(), shooter);
        arrow.m_36781_(power * 2.0F + shooter.m_217043_().m_188583_() * 0.25 + shooter.m_9236_().m_46791_().m_19028_() * 0.11F);
        return arrow;
    }
}
