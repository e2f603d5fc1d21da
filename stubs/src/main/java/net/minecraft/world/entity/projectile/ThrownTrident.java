// Stand-in for Minecraft's ThrownTrident: an arrow-like projectile carrying its trident stack, 8 base damage.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownTrident extends AbstractArrow {
    private ItemStack tridentItem = new ItemStack(Items.f_42713_);
    private boolean dealtDamage;

    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) { super(type, level); m_36781_(8.0D); }
    public ThrownTrident(Level level, LivingEntity shooter, ItemStack stack) { super(EntityType.f_20486_, shooter, level); this.tridentItem = stack.m_41777_(); m_36781_(8.0D); }
    public ItemStack tridentItem() { return tridentItem; }
    @Override protected void m_5790_(EntityHitResult result) {
        if (dealtDamage) return;
        dealtDamage = true;
        var owner = m_19749_();
        // A flat 8 here; Minecraft adds the stack's enchantment damage bonus, plays a hit sound
        // and can call down Channeling lightning.
        if (result.m_82443_().m_6469_(m_269291_().m_269525_(this, owner == null ? this : owner), 8.0F) && owner instanceof LivingEntity l) l.m_21335_(result.m_82443_());
        m_20256_(m_20184_().m_82542_(-0.01, -0.1, -0.01));
    }
}
