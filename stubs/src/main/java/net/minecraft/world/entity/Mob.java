// Stand-in for Minecraft's Mob: goal and target selectors, navigation, look/move/jump controls, sensing, target, drop chances, loot table.
package net.minecraft.world.entity;

import java.util.EnumMap;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected JumpControl f_21343_;
    protected PathNavigation navigation;
    private final Sensing sensing;
    @Nullable private LivingEntity target;
    @Nullable protected ResourceLocation lootTable;
    private final EnumMap<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private boolean noAi, aggressive, persistenceRequired, spawnCancelled;
    protected int f_21364_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.navigation = this.m_6037_(level);
        this.sensing = new Sensing(this);
        for (EquipmentSlot slot : EquipmentSlot.values()) dropChances.put(slot, 0.085F);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_); }
    protected void m_8099_() { }
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return f_21365_; }
    public MoveControl m_21566_() { return f_21342_; }
    public JumpControl m_21569_() { return f_21343_; }
    public Sensing m_21574_() { return sensing; }

    @Nullable @Override public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity newTarget) {
        this.target = newTarget;
    }
    public boolean m_5912_() { return aggressive; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_21525_() { return noAi; }
    /** Whether the mob's own spawn rules allow a spawn here (a plain mob: always). */
    public boolean m_5545_(net.minecraft.world.level.LevelAccessor level, MobSpawnType reason) { return true; }
    /** No liquid in the box and nothing solid in the way (spawn check). */
    public boolean m_6914_(net.minecraft.world.level.LevelReader level) {
        net.minecraft.world.phys.AABB box = m_20191_();
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++) for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++) for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++)
            if (!f_19853_.m_6425_(new net.minecraft.core.BlockPos(x, y, z)).m_76178_()) return false;
        return !collides(box) && f_19853_.m_45784_(this);
    }
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    public float m_21519_(EquipmentSlot slot) { return dropChances.get(slot); }
    public final boolean isSpawnCancelled() { return spawnCancelled; }
    public final void setSpawnCancelled(boolean cancel) { this.spawnCancelled = cancel; }

    @Override public void m_7910_(float speed) { super.m_7910_(speed); this.f_20902_ = speed; }
    public void m_21564_(float zza) { this.f_20902_ = zza; }

    /** Looks at an entity, turning by at most the given degrees. */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.m_20185_() - m_20185_(), dz = entity.m_20189_() - m_20189_();
        double dy = (entity instanceof LivingEntity l ? l.m_20188_() : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0) - m_20188_();
        double h = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, h) * (180F / Math.PI));
        m_146926_(rotlerp(m_146909_(), pitch, maxXRot));
        m_146922_(rotlerp(m_146908_(), yaw, maxYRot));
    }
    private static float rotlerp(float from, float to, float max) { float f = net.minecraft.util.Mth.m_14177_(to - from); return from + net.minecraft.util.Mth.m_14036_(f, -max, max); }

    /**
     * Unlike the game, adds no enchantment damage or knockback bonus, sets no fire from Fire
     * Aspect and does not slow the attacker after a knockback hit.
     */
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knock = m_21204_().m_22171_(Attributes.f_22282_) ? (float) m_21133_(Attributes.f_22282_) : 0.0F;
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) {
            if (knock > 0 && target instanceof LivingEntity l) l.m_147240_(knock * 0.5F, Math.sin(m_146908_() * Math.PI / 180), -Math.cos(m_146908_() * Math.PI / 180));
            m_21335_(target);
        }
        return hurt;
    }
    /**
     * Plays nothing here; the game plays the mob's ambient sound.
     */
    public void m_8032_() { }
    /**
     * Always true here, unlike the game, which checks the restriction radius around the home
     * position.
     */
    public boolean m_21444_(net.minecraft.core.BlockPos pos) { return true; }

    /** Server AI: sensing, target goals, goals, navigation, controls. Full selector passes every other tick as in the game. */
    @Override protected void m_6140_() {
        if (noAi) return;
        sensing.m_26789_();
        // The parity here uses the mob's own tick count plus its id; the game adds the id to the
        // server's tick count.
        if ((f_19797_ + m_19879_()) % 2 != 0 && f_19797_ > 1) {
            f_21346_.m_186081_(false);
            f_21345_.m_186081_(false);
        } else {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        }
        navigation.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }
    protected void m_8024_() { }

    /** Replaces this mob by a new one of the given type at the same place, keeping name, equipment and persistent data. */
    @Nullable public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        T mob = type.m_20615_(f_19853_);
        if (mob == null) return null;
        mob.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        if (m_8077_()) mob.m_6593_(m_7770_());
        if (keepEquipment) for (EquipmentSlot slot : EquipmentSlot.values()) mob.m_8061_(slot, m_6844_(slot).m_41777_());
        mob.getPersistentData().m_128391_(getPersistentData());
        f_19853_.m_7967_(mob);
        m_146870_();
        return mob;
    }

    /**
     * Returns the data untouched; the game also adds a random follow-range bonus and picks
     * left-handedness.
     */
    @Nullable public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        return data;
    }

    public ResourceLocation m_5743_() { return lootTable == null ? m_6095_().m_20677_() : lootTable; }
    /** Drops the items of this mob's loot table (the server's loot data, as LootTableLoadEvent left it). */
    @Override protected void m_7625_(DamageSource source, boolean byPlayer) {
        net.minecraft.server.MinecraftServer server = f_19853_.m_7654_();
        if (server == null) return;
        for (ItemStack stack : server.m_278653_().m_278676_(m_5743_()).getRandomItems(f_19796_)) m_19983_(stack);
    }
    /**
     * Drops only slots whose chance exceeds 1 and leaves the slot filled; the game also rolls
     * lower chances on player kills, weighs looting and then empties the slot.
     */
    @Override protected void m_7472_(DamageSource source, int looting, boolean byPlayer) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = m_21519_(slot);
            if (!stack.m_41619_() && chance > 1.0F) m_19983_(stack);
        }
    }
    @Nullable public net.minecraft.world.entity.item.ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        // Lifts the drop by 0.5, where the game's one-argument drop uses no offset, and sets no
        // pickup delay.
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(f_19853_, m_20185_(), m_20186_() + 0.5, m_20189_(), stack.m_41777_());
        f_19853_.m_7967_(item);
        return item;
    }

    /**
     * Saves and loads only these three keys; the game also stores equipment, drop chances, leash
     * and left-handedness.
     */
    @Override protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("NoAI", noAi);
        if (lootTable != null) tag.m_128359_("DeathLootTable", lootTable.toString());
    }
    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        noAi = tag.m_128471_("NoAI");
        if (tag.m_128441_("DeathLootTable")) lootTable = new ResourceLocation(tag.m_128461_("DeathLootTable"));
    }
}
