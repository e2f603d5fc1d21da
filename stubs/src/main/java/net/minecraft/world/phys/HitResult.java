// Stand-in for Minecraft's HitResult: where a trace or projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) { f_82445_ = location; }

    public Vec3 m_82450_() { return f_82445_; }
    public abstract Type m_6662_();
    /** Squared distance from the entity to the hit. */
    public double m_82448_(net.minecraft.world.entity.Entity e) { return f_82445_.m_82531_(e.m_20185_(), e.m_20186_(), e.m_20189_()); }

    public enum Type { MISS, BLOCK, ENTITY }
}
