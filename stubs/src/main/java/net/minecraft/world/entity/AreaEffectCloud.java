// Stand-in for Minecraft's AreaEffectCloud: a shrinking cloud that applies its effects to living entities inside it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private int duration = 600, waitTime = 20, reapplicationDelay = 20;
    private float radius = 3.0F, radiusPerTick;
    @Nullable private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); this.f_19794_ = true; }
    public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.f_20476_, level); m_6034_(x, y, z); }
    @Override protected void m_8097_() { }
    public void m_19712_(float radius) { this.radius = radius; }
    public void m_19734_(int duration) { this.duration = duration; }
    public void m_19738_(float perTick) { this.radiusPerTick = perTick; }
    @Nullable public LivingEntity m_19749_() { return owner; }
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }
    public List<MobEffectInstance> effects() { return effects; }
    @Override public void m_8119_() {
        super.m_8119_();
        if (f_19853_.f_46443_) return;
        if (f_19797_ >= waitTime + duration) { m_146870_(); return; }
        if (f_19797_ < waitTime) return;
        radius += radiusPerTick;
        // This check runs even when radiusPerTick is 0, so a cloud set below 0.5 is removed once
        // its wait ends, while Minecraft checks only while the radius is changing.
        if (radius < 0.5F) { m_146870_(); return; }
        if (f_19797_ % 5 != 0) return;
        victims.entrySet().removeIf(e -> f_19797_ >= e.getValue());
        for (LivingEntity e : f_19853_.m_45976_(LivingEntity.class, m_20191_().m_82377_(radius, 0.5, radius))) {
            // Entities that potions don't affect are not skipped here, unlike in Minecraft.
            if (victims.containsKey(e)) continue;
            double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > radius * radius) continue;
            victims.put(e, f_19797_ + reapplicationDelay);
            for (MobEffectInstance inst : effects) {
                if (inst.m_19544_().m_8093_()) inst.m_19544_().m_19461_(this, owner, e, inst.m_19564_(), 0.5);
                else e.m_147207_(new MobEffectInstance(inst), this);
            }
        }
    }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Duration", duration); tag.m_128350_("Radius", radius); }
    @Override protected void m_7378_(CompoundTag tag) { duration = tag.m_128451_("Duration"); radius = tag.m_128457_("Radius"); }
}
