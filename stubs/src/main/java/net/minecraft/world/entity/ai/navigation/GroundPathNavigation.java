// Stand-in for Minecraft's GroundPathNavigation: walking paths that follow the ground.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }
    @Override protected PathFinder m_5532_(int maxVisited) { this.f_26508_ = new WalkNodeEvaluator(); return new PathFinder(this.f_26508_, maxVisited); }
    /**
     * Uses the mob's own Y; Minecraft uses a surface height, the water top for a floating mob in
     * water.
     */
    @Override protected Vec3 m_7475_() { return new Vec3(f_26494_.m_20185_(), f_26494_.m_20186_(), f_26494_.m_20189_()); }
    @Override protected boolean m_7632_() { return f_26494_.m_20096_() || m_26574_() || f_26494_.m_20159_() || f_26494_.m_6147_(); }
}
