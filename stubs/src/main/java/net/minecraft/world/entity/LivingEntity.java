// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hands, damage and death through Forge's events, walking physics.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Keeps health, attributes, effects, equipment and hand use, and runs damage and death through
 * Forge's attack and death events; many of the game's other events are left out.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final EnumMap<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public float f_20900_, f_20901_, f_20902_;
    protected boolean f_20899_;
    private float speed;
    public boolean f_20911_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    public int f_20913_;
    public int f_20916_, f_20917_, f_20919_;
    protected boolean f_20890_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    @Nullable private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp;
    @Nullable protected Player f_20888_;
    private float lastHurt;
    private int noJumpDelay;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.health = m_21233_();
        for (EquipmentSlot slot : EquipmentSlot.values()) equipment.put(slot, ItemStack.f_41583_);
        this.f_20883_ = this.f_20885_ = m_146908_();
    }

    @Override protected void m_8097_() { }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- health ----
    public float m_21223_() { return health; }
    public void m_21153_(float value) { this.health = Mth.m_14036_(value, 0.0F, m_21233_()); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /**
     * Heals without Forge's LivingHealEvent, which the game posts and lets listeners cancel or
     * change.
     */
    public void m_5634_(float amount) { if (m_21223_() > 0) m_21153_(m_21223_() + amount); }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }
    public boolean m_6087_() { return !m_213877_(); }
    public boolean m_6094_() { return m_6084_(); }

    // ---- attributes ----
    public AttributeMap m_21204_() { return attributes; }
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    public double m_21172_(Attribute attribute) { return attributes.m_22185_(attribute); }
    public int m_21230_() { return Mth.m_14107_(attributes.m_22171_(Attributes.f_22284_) ? m_21133_(Attributes.f_22284_) : 0); }
    /** getArmorCoverPercentage: the share of the four armour slots that hold something */
    public float m_21207_() {
        int worn = 0;
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            if (!m_6844_(slot).m_41619_()) worn++;
        }
        return worn / 4.0F;
    }
    public float m_6113_() { return speed; }
    public void m_7910_(float speed) { this.speed = speed; }

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        if (old.m_19558_(effect)) {
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
            old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }
    public boolean m_7301_(MobEffectInstance effect) { return !(m_6336_() == MobType.f_21641_ && (effect.m_19544_() == MobEffects.f_19605_ || effect.m_19544_() == MobEffects.f_19614_)); }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    protected void m_21217_() {
        Iterator<Map.Entry<MobEffect, MobEffectInstance>> it = activeEffects.entrySet().iterator();
        while (it.hasNext()) {
            MobEffectInstance inst = it.next().getValue();
            if (!inst.m_19552_(this, () -> { })) {
                it.remove();
                inst.m_19544_().m_6386_(this, attributes, inst.m_19564_());
            }
        }
    }
    public MobType m_6336_() { return MobType.f_21640_; }

    // ---- equipment and hands ----
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.get(slot); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack); }
    /** Moves the attribute modifiers of changed equipment (armor values and the like) onto this entity. */
    private void m_21319_() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = m_6844_(slot), old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            if (now == old) continue;
            if (!old.m_41619_()) old.m_41638_(slot).forEach((attr, mod) -> { AttributeInstance i = m_21051_(attr); if (i != null) i.m_22130_(mod); });
            if (!now.m_41619_()) now.m_41638_(slot).forEach((attr, mod) -> { AttributeInstance i = m_21051_(attr); if (i != null && !i.m_22109_(mod)) i.m_22118_(mod); });
            lastEquipment.put(slot, now);
        }
    }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }
    /**
     * Swing length is fixed at 6 ticks and the update flag is ignored; in the game haste and
     * mining fatigue change the length.
     */
    public void m_21011_(InteractionHand hand, boolean update) {
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = hand; }
    }
    public InteractionHand m_7655_() { return f_20912_; }
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // Uses the item's full duration without Forge's item-use-start event, which in the game
        // can change or cancel it.
        if (!stack.m_41619_() && !m_6117_()) { f_20935_ = stack; f_20936_ = stack.m_41779_(); f_20912_ = hand; }
    }
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }
    /**
     * Blocks as soon as a shield is in use; the game waits until the shield has been in use for 5
     * ticks.
     */
    public boolean m_21254_() { return m_6117_() && f_20935_.m_41720_() instanceof ShieldItem; }
    public boolean m_21275_(DamageSource source) {
        Vec3 from = source.m_7270_();
        // Piercing arrows are blocked here too; the game lets an arrow with a pierce level get
        // through.
        if (!m_21254_() || from == null || source.m_276093_(DamageTypes.f_268724_)) return false;
        Vec3 view = m_20252_(1.0F);
        Vec3 to = from.m_82505_(m_20182_()).m_82541_();
        to = new Vec3(to.f_82479_, 0.0, to.f_82481_);
        return to.m_82526_(view) < 0.0;
    }

    // ---- combat ----
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_6703_(@Nullable LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public void m_21335_(Entity target) { lastHurtMob = target instanceof LivingEntity l ? l : null; }
    @Nullable public LivingEntity m_5448_() { return null; }
    public boolean m_6779_(LivingEntity target) { return !(target instanceof Player p && (p.m_5833_() || p.m_7500_())); }

    /** Damage: Forge's LivingAttackEvent first, then armor, resistance and blocking; death goes through LivingDeathEvent. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_6673_(source) || f_19853_.f_46443_ || m_21224_()) return false;
        if (isFireSource(source) && m_21023_(MobEffects.f_19607_)) return false;
        if (amount > 0 && m_21275_(source)) { Entity d = source.m_7640_(); if (d instanceof LivingEntity l) m_6728_(l); return false; }
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = f_20917_ = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity l) m_6703_(l);
        if (attacker instanceof Player p) f_20888_ = p;
        Entity direct = source.m_7640_();
        if (direct != null && !source.m_276093_(DamageTypes.f_268565_)) {
            double dx = direct.m_20185_() - m_20185_(), dz = direct.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > 1.0E-4) m_147240_(0.4, dx, dz);
        }
        if (m_21224_()) m_6667_(source);
        return true;
    }
    private static boolean isFireSource(DamageSource s) { return s.m_276093_(DamageTypes.f_268631_) || s.m_276093_(DamageTypes.f_268468_) || s.m_276093_(DamageTypes.f_268546_) || s.m_276093_(DamageTypes.f_268434_); }
    /** Landing: the fall beyond three blocks hurts, one point per block (as in the game). */
    @Override public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        int damage = Mth.m_14165_((distance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }
    protected void m_6728_(LivingEntity attacker) { attacker.m_147240_(0.5, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_()); }
    /**
     * Posts neither LivingHurtEvent nor LivingDamageEvent and skips absorption and protection
     * enchantments, all of which the game applies.
     */
    protected void m_6475_(DamageSource source, float amount) {
        if (!source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_268515_)) {
            float armor = m_21230_(), tough = (float) (attributes.m_22171_(Attributes.f_22285_) ? m_21133_(Attributes.f_22285_) : 0);
            float f = 2.0F + tough / 4.0F;
            float f1 = Mth.m_14036_(armor - amount / f, armor * 0.2F, 20.0F);
            amount = amount * (1.0F - f1 / 25.0F);
        }
        MobEffectInstance res = m_21124_(MobEffects.f_19606_);
        if (res != null) amount = Math.max(amount * (1.0F - (res.m_19564_() + 1) * 0.2F), 0.0F);
        if (amount != 0.0F) m_21153_(m_21223_() - amount);
    }
    /**
     * No LivingKnockBackEvent is posted; in the game it can change the strength or cancel the
     * push.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - (attributes.m_22171_(Attributes.f_22278_) ? m_21133_(Attributes.f_22278_) : 0);
        if (strength <= 0) return;
        Vec3 m = m_20184_();
        Vec3 k = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(m.f_82479_ / 2 - k.f_82479_, m_20096_() ? Math.min(0.4, m.f_82480_ / 2 + strength) : m.f_82480_, m.f_82481_ / 2 - k.f_82481_);
    }
    /** Death: Forge's LivingDeathEvent (cancel keeps the entity alive), then loot; removal after the death animation. */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        f_20890_ = true;
        Entity killer = source.m_7639_();
        if (killer instanceof LivingEntity l) l.m_21335_(this);
        if (!f_19853_.f_46443_) m_6668_(source);
    }
    /**
     * Loot-table drops do nothing here and looting is fixed at 0 with no LivingDropsEvent; the
     * game rolls the loot table and posts the collected drops.
     */
    protected void m_6668_(DamageSource source) { m_7625_(source, f_20888_ != null); m_7472_(source, 0, f_20888_ != null); }
    protected void m_7625_(DamageSource source, boolean byPlayer) { }
    protected void m_7472_(DamageSource source, int looting, boolean byPlayer) { }
    protected void m_6153_() { if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED); }
    @Override public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }
    @Override protected void m_6088_() { m_6469_(m_269291_().m_269341_(), 4.0F); }

    // ---- movement ----
    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }
    protected float m_6118_() { return 0.42F; }
    protected void m_6135_() { Vec3 m = m_20184_(); m_20334_(m.f_82479_, m_6118_() + (m_21023_(MobEffects.f_19603_) ? 0.1F * (m_21124_(MobEffects.f_19603_).m_19564_() + 1) : 0), m.f_82481_); }
    public boolean m_6147_() {
        BlockPos pos = m_20183_();
        return net.minecraftforge.common.ForgeHooks.isLivingOnLadder(m_146900_(), f_19853_, pos, this).isPresent();
    }
    public void m_19920_(float amount, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.m_82541_() : input).m_82490_(amount);
        float s = Mth.m_14031_(m_146908_() * Mth.f_144842_), c = Mth.m_14089_(m_146908_() * Mth.f_144842_);
        m_20256_(m_20184_().m_82549_(new Vec3(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s)));
    }
    /** Walking, swimming and climbing by the input (xxa, yya, zza) with gravity and friction. */
    public void m_7023_(Vec3 input) {
        double gravity = m_20068_() ? 0.0 : (m_20184_().f_82480_ <= 0 && m_21023_(MobEffects.f_19591_) ? 0.01 : 0.08);
        if (m_20069_() || m_20077_()) {
            double y0 = m_20186_();
            float drag = m_20069_() ? 0.8F : 0.5F;
            m_19920_(0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 m = m_20184_().m_82542_(drag, 0.8, drag);
            m = new Vec3(m.f_82479_, m.f_82480_ - gravity / 4.0, m.f_82481_);
            if (f_19862_ && !collides(m_20191_().m_82386_(m.f_82479_, m.f_82480_ + 0.6 - m_20186_() + y0, m.f_82481_))) m = new Vec3(m.f_82479_, 0.3, m.f_82481_);
            m_20256_(m);
            return;
        }
        // Ground friction is fixed at 0.6; the game takes the friction of the block underneath.
        float friction = m_20096_() ? 0.6F * 0.91F : 0.91F;
        float accel = m_20096_() ? m_6113_() * (0.21600002F / (friction * friction * friction)) : (m_146895_() instanceof Player ? m_6113_() * 0.1F : 0.02F);
        m_19920_(accel, input);
        if (m_6147_()) {
            f_19789_ = 0.0F;
            Vec3 m = m_20184_();
            m_20334_(Mth.m_14008_(m.f_82479_, -0.15, 0.15), Math.max(m.f_82480_, -0.15), Mth.m_14008_(m.f_82481_, -0.15, 0.15));
        }
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 m = m_20184_();
        if ((f_19862_ || f_20899_) && m_6147_()) m = new Vec3(m.f_82479_, 0.2, m.f_82481_);
        MobEffectInstance lev = m_21124_(MobEffects.f_19620_);
        double y = lev != null ? m.f_82480_ + (0.05 * (lev.m_19564_() + 1) - m.f_82480_) * 0.2 : m.f_82480_ - gravity;
        m_20334_(m.f_82479_ * friction, y * 0.98, m.f_82481_ * friction);
    }
    public void m_8107_() {
        if (noJumpDelay > 0) noJumpDelay--;
        Vec3 m = m_20184_();
        m_20334_(Math.abs(m.f_82479_) < 0.003 ? 0 : m.f_82479_, Math.abs(m.f_82480_) < 0.003 ? 0 : m.f_82480_, Math.abs(m.f_82481_) < 0.003 ? 0 : m.f_82481_);
        if (m_21224_()) { f_20899_ = false; f_20900_ = 0; f_20902_ = 0; }
        else if (!f_19853_.f_46443_) m_6140_();
        if (f_20899_) {
            if ((m_20069_() || m_20077_())) m_5997_(0, 0.04, 0);
            else if (m_20096_() && noJumpDelay == 0) { m_6135_(); noJumpDelay = 10; }
        } else noJumpDelay = 0;
        f_20900_ *= 0.98F; f_20902_ *= 0.98F;
        if (!m_20159_()) m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
        for (Entity p : m_20197_()) m_7332_(p);
        if (!f_19853_.f_46443_) for (Entity e : f_19853_.m_6249_(this, m_20191_(), o -> o.m_6094_() && !o.m_20365_(this))) m_7324_(e);
    }
    protected void m_7324_(Entity other) { other.m_7334_(this); }
    protected void m_6140_() { }

    /** One tick: Forge's LivingTickEvent, base state, AI and movement, effects, swing and death. */
    @Override public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        m_8107_();
        if (f_20916_ > 0) f_20916_--;
        if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; }
        // An item whose use time runs out just stops being used; the game finishes the use, so
        // food is eaten and potions are drunk.
        if (m_6117_() && --f_20936_ <= 0 && !(f_20935_.m_41720_() instanceof ShieldItem)) m_5810_();
        if (!f_19853_.f_46443_) { m_21217_(); m_21319_(); }
        if (m_21224_() && !m_213877_()) m_6153_();
        f_20884_ = f_20883_; f_20886_ = f_20885_;
    }

    // ---- saving ----
    @Override protected void m_7380_(CompoundTag tag) {
        // Only health and effects are saved; the game also saves attributes, absorption, hurt and
        // death times and more.
        tag.m_128350_("Health", health);
        net.minecraft.nbt.ListTag effects = new net.minecraft.nbt.ListTag();
        for (MobEffectInstance e : activeEffects.values()) effects.add(e.m_19555_(new CompoundTag()));
        tag.m_128365_("ActiveEffects", effects);
    }
    @Override protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        net.minecraft.nbt.ListTag list = tag.m_128437_("ActiveEffects", 10);
        for (int i = 0; i < list.size(); i++) { MobEffectInstance e = MobEffectInstance.m_19560_(list.m_128728_(i)); if (e != null) m_7292_(e); }
    }
}
