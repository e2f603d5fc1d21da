// Stand-in for Minecraft's ThrownEnderpearl: on impact teleports its living owner there, with fall damage.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) { super(type, level); }
    public ThrownEnderpearl(Level level, LivingEntity owner) { super(EntityType.f_20484_, owner, level); }
    @Override protected Item m_7881_() { return Items.f_42584_; }
    @Override protected void m_5790_(EntityHitResult result) { super.m_5790_(result); result.m_82443_().m_6469_(m_269291_().m_269390_(this, m_19749_()), 0.0F); }
    @Override protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!f_19853_.f_46443_ && !m_213877_()) {
            Entity owner = m_19749_();
            // Minecraft spawns an endermite one time in twenty and only hurts player owners; here
            // any living owner takes the 5 damage and no endermite appears.
            if (owner instanceof LivingEntity living && owner.m_6084_() && owner.m_9236_() == f_19853_) {
                if (owner.m_20159_()) owner.m_8127_();
                owner.m_6021_(m_20185_(), m_20186_(), m_20189_());
                owner.f_19789_ = 0.0F;
                living.m_6469_(m_269291_().m_268989_(), 5.0F);
            }
            m_146870_();
        }
    }
    @Override public void m_8119_() {
        Entity owner = m_19749_();
        if (owner != null && !owner.m_6084_() && !f_19853_.f_46443_) { m_146870_(); return; }
        super.m_8119_();
    }
}
