// Stand-in for Minecraft's ItemEntity: a dropped stack that falls, waits out its pickup delay and goes into a touching player's inventory.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age, pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(level, x, y, z, stack, level.m_213780_().m_188500_() * 0.2 - 0.1, 0.2, level.m_213780_().m_188500_() * 0.2 - 0.1); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        this.item = stack;
    }
    @Override protected void m_8097_() { }
    public ItemStack m_32055_() { return item; }
    public void m_32060_() { pickupDelay = 10; }
    @Override public void m_8119_() {
        if (item.m_41619_()) { m_146870_(); return; }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        // Fixed ground friction here; Minecraft uses the friction of the block below, so ice makes
        // items slide farther.
        float f = m_20096_() ? 0.6F * 0.98F : 0.98F;
        m_20256_(m_20184_().m_82542_(f, 0.98, f));
        if (!f_19853_.f_46443_ && pickupDelay == 0)
            for (Player p : f_19853_.m_6443_(Player.class, m_20191_().m_82377_(1.0, 0.5, 1.0), Entity::m_6084_)) { m_6123_(p); if (m_213877_()) return; }
        if (++age >= 6000 && !f_19853_.f_46443_) m_146870_();
    }
    public void m_6123_(Player player) {
        if (f_19853_.f_46443_ || pickupDelay > 0) return;
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) m_146870_();
    }
    /**
     * Only delay and age are written; Minecraft also saves the stack, health and owner.
     */
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128376_("PickupDelay", (short) pickupDelay); tag.m_128376_("Age", (short) age); }
    @Override protected void m_7378_(CompoundTag tag) { pickupDelay = tag.m_128448_("PickupDelay"); age = tag.m_128448_("Age"); }
}
