// Stand-in for Minecraft's Sensing: per-tick cache of which entities the mob can see (a ray over the level's blocks).
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob f_26783_;
    private final java.util.Set<Integer> seen = new java.util.HashSet<>(), unseen = new java.util.HashSet<>();

    public Sensing(Mob mob) { this.f_26783_ = mob; }
    public void m_26789_() { seen.clear(); unseen.clear(); }
    public boolean m_148306_(Entity entity) {
        int id = entity.m_19879_();
        if (seen.contains(id)) return true;
        if (unseen.contains(id)) return false;
        boolean can = LineOfSight.clear(f_26783_, entity);
        (can ? seen : unseen).add(id);
        return can;
    }
}
