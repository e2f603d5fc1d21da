// Stand-in for Minecraft's DamageSources: makes damage sources of the vanilla damage types.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class DamageSources {
    /**
     * One instance serves every level in this stub, while Minecraft builds a DamageSources for
     * each level from that level's damage type registry.
     */
    private static final DamageSources SHARED = new DamageSources();
    public DamageSources() { }
    /** The damage sources of a level (the vanilla types are the same in every level here). */
    public static DamageSources of(@Nullable Level level) { return SHARED; }

    /**
     * An unknown key gives a holder with a null value here, where Minecraft's registry lookup
     * throws.
     */
    private static Holder<DamageType> holder(ResourceKey<DamageType> key) { return new Holder.Reference<>(key, DamageTypes.VANILLA.get(key)); }
    public DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(holder(key)); }
    public DamageSource m_269298_(ResourceKey<DamageType> key, @Nullable Entity entity) { return new DamageSource(holder(key), entity); }
    public DamageSource m_268998_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(holder(key), direct, causing); }
    public DamageSource m_269549_() { return m_269079_(DamageTypes.f_268468_); }
    public DamageSource m_269233_() { return m_269079_(DamageTypes.f_268546_); }
    public DamageSource m_268989_() { return m_269079_(DamageTypes.f_268671_); }
    public DamageSource m_269341_() { return m_269079_(DamageTypes.f_268724_); }
    public DamageSource m_269425_() { return m_269079_(DamageTypes.f_268515_); }
    public DamageSource m_269251_() { return m_269079_(DamageTypes.f_268493_); }
    public DamageSource m_287172_() { return m_269079_(DamageTypes.f_286979_); }
    public DamageSource m_269333_(LivingEntity mob) { return m_269298_(DamageTypes.f_268566_, mob); }
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) { return m_268998_(DamageTypes.f_268739_, arrow, owner); }
    public DamageSource m_269525_(Entity trident, @Nullable Entity owner) { return m_268998_(DamageTypes.f_268714_, trident, owner); }
    public DamageSource m_269390_(Entity projectile, @Nullable Entity owner) { return m_268998_(DamageTypes.f_268425_, projectile, owner); }
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { return m_268998_(causing != null && direct != null ? DamageTypes.f_268448_ : DamageTypes.f_268565_, direct, causing); }
}
