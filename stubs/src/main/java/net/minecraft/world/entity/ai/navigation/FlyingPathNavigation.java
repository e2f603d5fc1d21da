// Stand-in for Minecraft's FlyingPathNavigation: straight paths through the air.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }
    @Override protected PathFinder m_5532_(int maxVisited) { this.f_26508_ = new FlyNodeEvaluator(); return new PathFinder(this.f_26508_, maxVisited); }
    @Override protected Vec3 m_7475_() { return f_26494_.m_20182_(); }
    /**
     * Always true here; Minecraft refuses while the mob rides something, unless it floats in
     * liquid.
     */
    @Override protected boolean m_7632_() { return true; }
    @Override protected void m_7636_() {
        net.minecraft.core.BlockPos n = f_26496_.m_77400_();
        if (f_26494_.m_20182_().m_82557_(new Vec3(n.m_123341_() + 0.5, n.m_123342_(), n.m_123343_() + 0.5)) < 1.0) f_26496_.m_77374_();
        m_6481_(m_7475_());
    }
}
