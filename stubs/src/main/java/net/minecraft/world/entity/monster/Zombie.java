// Stand-in for Minecraft's Zombie: melee goals and targets, burning in daylight (isSunSensitive), drowning conversion (convertsInWater), baby flag.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private boolean baby;
    private int inWaterTime;
    private int conversionTime = -1;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
    public Zombie(Level level) { this(EntityType.f_20501_, level); }

    public static AttributeSupplier.Builder m_34328_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22279_, 0.23F).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D).m_22266_(Attributes.f_22287_);
    }

    @Override protected void m_8099_() {
        // Minecraft's zombie also strolls, looks around, breaks turtle eggs and targets iron
        // golems and baby turtles; this stub keeps only these goals.
        this.f_21345_.m_25352_(2, new ZombieAttackGoal(this, 1.0D, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, false));
    }

    /** As in the game, one natural zombie in twenty spawns as a baby. */
    @Override public net.minecraft.world.entity.SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty, net.minecraft.world.entity.MobSpawnType reason, net.minecraft.world.entity.SpawnGroupData data, CompoundTag tag) {
        if (data == null && f_19796_.m_188501_() < 0.05F) m_6863_(true);
        return super.m_6518_(level, difficulty, reason, data, tag);
    }
    public boolean m_6162_() { return baby; }
    public void m_6863_(boolean baby) { this.baby = baby; }
    @Override public MobType m_6336_() { return MobType.f_21641_; }

    protected boolean isSunSensitive() { return true; }
    protected boolean convertsInWater() { return true; }
    public boolean m_34329_() { return conversionTime > 0; }

    /** Daylight under open sky sets a sun-sensitive zombie on fire (a helmet takes the burn instead). */
    protected boolean m_21527_() {
        if (f_19853_.m_46461_() && !f_19853_.f_46443_) {
            BlockPos eye = BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_());
            // 1.2 is Minecraft's odds at full light; this stub skips its light-level and rain
            // checks.
            return f_19796_.m_188501_() * 30.0F < 1.2F && !m_20069_() && f_19853_.m_45527_(eye);
        }
        return false;
    }

    @Override public void m_8107_() {
        if (m_6084_() && isSunSensitive() && m_21527_()) {
            // The helmet loses no durability here; in Minecraft sunlight wears it down and can
            // break it.
            if (m_6844_(EquipmentSlot.HEAD).m_41619_()) m_20254_(8);
        }
        super.m_8107_();
    }

    @Override public void m_8119_() {
        if (!f_19853_.f_46443_ && m_6084_() && !m_21525_()) {
            if (m_34329_()) {
                if (--conversionTime < 0) doUnderWaterConversion();
            } else if (convertsInWater()) {
                if (m_204029_(FluidTags.f_13131_) && m_5842_()) {
                    if (++inWaterTime >= 600) { conversionTime = 300; }
                } else inWaterTime = -1;
            }
        }
        super.m_8119_();
    }

    protected void doUnderWaterConversion() { m_21406_(EntityType.f_20562_, true); }

    @Override public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        // Minecraft scales both chance and seconds by regional difficulty and needs an empty main
        // hand; here they are fixed.
        if (hurt && m_6060_() && f_19796_.m_188501_() < 0.3F) target.m_20254_(2);
        return hurt;
    }

    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("IsBaby", baby); tag.m_128405_("InWaterTime", inWaterTime); tag.m_128405_("DrownedConversionTime", conversionTime); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); baby = tag.m_128471_("IsBaby"); inWaterTime = tag.m_128451_("InWaterTime"); if (tag.m_128441_("DrownedConversionTime")) conversionTime = tag.m_128451_("DrownedConversionTime"); }
}
