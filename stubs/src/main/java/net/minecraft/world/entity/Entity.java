// Stand-in for Minecraft's Entity: position, motion, rotation, bounding box, vehicle, synched and persistent data, plain per-tick movement.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity extends net.minecraftforge.common.capabilities.CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    public Level f_19853_;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public double f_19854_, f_19855_, f_19856_;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    private final java.util.Set<String> tags = new java.util.HashSet<>();
    private boolean onGround;
    public boolean f_19862_, f_19863_;
    public int f_19797_;
    public float f_19789_;
    public int f_19802_;
    public boolean f_19811_, f_19794_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private RemovalReason removalReason;
    private CompoundTag persistentData;
    private int remainingFireTicks;
    private boolean noGravity, invulnerable, silent;
    @Nullable private Component customName;
    protected boolean f_19798_, f_19801_;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
        this.gatherCapabilities();
    }

    // ---- identity ----
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return f_19820_; }
    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }
    public String m_20149_() { return f_19820_.toString(); }
    public Level m_9236_() { return f_19853_; }
    public net.minecraft.server.MinecraftServer m_20194_() { return f_19853_ == null ? null : f_19853_.m_7654_(); }
    public void m_284535_(Level level) { this.f_19853_ = level; }
    public RandomSource m_217043_() { return f_19796_; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    protected abstract void m_8097_();
    public void m_7350_(EntityDataAccessor<?> accessor) { }
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public DamageSources m_269291_() { return DamageSources.of(f_19853_); }
    public Component m_7755_() { return customName != null ? customName : m_6095_().m_20676_(); }
    public Component m_5446_() { return m_7755_(); }
    public void m_6593_(@Nullable Component name) { this.customName = name; }
    @Nullable public Component m_7770_() { return customName; }
    public boolean m_8077_() { return customName != null; }
    public void m_213846_(Component message) { }

    // ---- position and rotation ----
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public double m_20227_(double scale) { return position.f_82480_ + m_20206_() * scale; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    public float m_20192_() { return m_6380_(Pose.STANDING, dimensions); }
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }
    /**
     * The partial tick is ignored here, while Minecraft interpolates the eye position and view
     * vector between the previous and current tick.
     */
    public Vec3 m_20299_(float partial) { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public Vec3 m_146892_() { return m_20299_(1.0F); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public int m_146903_() { return Mth.m_14107_(m_20185_()); }
    public int m_146904_() { return Mth.m_14107_(m_20186_()); }
    public int m_146907_() { return Mth.m_14107_(m_20189_()); }
    public BlockState m_146900_() { return f_19853_.m_8055_(m_20183_()); }
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.bb = dimensions.m_20393_(x, y, z);
    }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.f_19854_ = x; this.f_19855_ = y; this.f_19856_ = z;
        m_6034_(x, y, z);
        m_146922_(yaw); m_146926_(pitch);
    }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yaw) { this.yRot = yaw; }
    public float m_146909_() { return xRot; }
    /**
     * Pitch is clamped on every set here, while Minecraft's setter keeps any finite value and
     * clamps only in moveTo and similar placement calls.
     */
    public void m_146926_(float pitch) { this.xRot = Mth.m_14036_(pitch, -90.0F, 90.0F) ; }
    public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); }
    public Vec3 m_20252_(float partial) { return m_20154_(); }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }
    public void m_6453_(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) { m_6034_(x, y, z); m_146922_(yaw); m_146926_(pitch); }

    // ---- size ----
    public AABB m_20191_() { return bb; }
    public void m_20011_(AABB box) { this.bb = box; }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }

    // ---- motion ----
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }
    public boolean m_20096_() { return onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * Every entity steps 0.6 blocks here, while in Minecraft a plain entity has step height 0 and
     * living entities get 0.6.
     */
    public float m_274421_() { return 0.6F; }

    /** Moves by the given offset, stopping at solid blocks axis by axis (Y, then X, then Z). */
    public void m_6478_(MoverType mover, Vec3 movement) {
        if (f_19794_) { m_6034_(m_20185_() + movement.f_82479_, m_20186_() + movement.f_82480_, m_20189_() + movement.f_82481_); return; }
        AABB box = m_20191_();
        double dy = collideAxis(box, 1, movement.f_82480_);
        box = box.m_82386_(0, dy, 0);
        double dx = collideAxis(box, 0, movement.f_82479_);
        box = box.m_82386_(dx, 0, 0);
        double dz = collideAxis(box, 2, movement.f_82481_);
        this.f_19862_ = dx != movement.f_82479_ || dz != movement.f_82481_;
        this.f_19863_ = dy != movement.f_82480_;
        this.onGround = f_19863_ && movement.f_82480_ < 0;
        // A successful step up returns before the landing code below, so that tick skips the fall
        // damage and fall-distance reset that Minecraft still runs.
        if (f_19862_ && onGround && m_274421_() > 0 && stepUpFits(dx, dz, movement)) return;
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        if (f_19863_) deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        if (dx != movement.f_82479_) deltaMovement = new Vec3(0, deltaMovement.f_82480_, deltaMovement.f_82481_);
        if (dz != movement.f_82481_) deltaMovement = new Vec3(deltaMovement.f_82479_, deltaMovement.f_82480_, 0);
        if (onGround) { if (f_19789_ > 0 && !f_19853_.f_46443_) m_142535_(f_19789_, 1.0F, m_269291_().m_268989_()); f_19789_ = 0; } else if (dy < 0) f_19789_ -= (float) dy;
    }

    private boolean stepUpFits(double dx, double dz, Vec3 movement) {
        double up = m_274421_();
        AABB raised = m_20191_().m_82386_(0, up, 0);
        if (collides(raised)) return false;
        double sx = collideAxis(raised, 0, movement.f_82479_);
        double sz = collideAxis(raised.m_82386_(sx, 0, 0), 2, movement.f_82481_);
        if (Math.abs(sx) + Math.abs(sz) <= Math.abs(dx) + Math.abs(dz)) return false;
        AABB moved = raised.m_82386_(sx, 0, sz);
        double down = collideAxis(moved, 1, -up);
        m_6034_(m_20185_() + sx, m_20186_() + up + down, m_20189_() + sz);
        this.f_19862_ = false;
        return true;
    }

    /** True when a solid block overlaps the box. */
    public boolean collides(AABB box) {
        int x0 = Mth.m_14107_(box.f_82288_ + 1e-7), x1 = Mth.m_14107_(box.f_82291_ - 1e-7);
        int y0 = Mth.m_14107_(box.f_82289_ + 1e-7), y1 = Mth.m_14107_(box.f_82292_ - 1e-7);
        int z0 = Mth.m_14107_(box.f_82290_ + 1e-7), z1 = Mth.m_14107_(box.f_82293_ - 1e-7);
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            if (blocksMotion(new BlockPos(x, y, z))) return true;
        return false;
    }

    /**
     * Any non-air block that can occlude counts as a full cube here, while Minecraft uses each
     * block's real shape. Slabs and fences therefore differ, and glass or leaves block movement in
     * Minecraft but not here.
     */
    protected boolean blocksMotion(BlockPos pos) {
        BlockState state = f_19853_.m_8055_(pos);
        return !state.m_60795_() && state.m_60815_();
    }

    private double collideAxis(AABB box, int axis, double d) {
        if (d == 0) return 0;
        double step = Math.signum(d) * Math.min(Math.abs(d), 0.25);
        double done = 0;
        while (Math.abs(done) < Math.abs(d)) {
            double next = Math.abs(done + step) > Math.abs(d) ? d : done + step;
            AABB moved = box.m_82386_(axis == 0 ? next : 0, axis == 1 ? next : 0, axis == 2 ? next : 0);
            if (collides(moved)) {
                // snap to the block face
                if (axis == 1) return d < 0 ? Math.floor(box.f_82289_ + next) + 1 - box.f_82289_ : Math.ceil(box.f_82292_ + next) - 1 - box.f_82292_;
                if (axis == 0) return d < 0 ? Math.floor(box.f_82288_ + next) + 1 - box.f_82288_ : Math.ceil(box.f_82291_ + next) - 1 - box.f_82291_;
                return d < 0 ? Math.floor(box.f_82290_ + next) + 1 - box.f_82290_ : Math.ceil(box.f_82293_ + next) - 1 - box.f_82293_;
            }
            done = next;
        }
        return d;
    }

    /**
     * Minecraft's base version passes fall damage on to passengers, while here nothing happens.
     */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
    public void m_20090_() { m_6034_(m_20185_(), m_20186_(), m_20189_()); }

    // ---- ticking ----
    /** One game tick: base state, riding, then movement by motion. */
    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        this.f_19854_ = m_20185_(); this.f_19855_ = m_20186_(); this.f_19856_ = m_20189_();
        this.f_19860_ = xRot; this.f_19859_ = yRot;
        if (vehicle != null && (vehicle.m_213877_() || !vehicle.passengers.contains(this))) m_8127_();
        // Only the fluid in the block at the feet counts here, while Minecraft tests the whole box
        // against fluid height and pushes the entity along currents.
        this.f_19798_ = m_204029_(FluidTags.f_13131_);
        this.f_19801_ = m_204029_(FluidTags.f_13132_);
        if (f_19798_) { f_19789_ = 0; m_20095_(); }
        if (f_19801_) { m_20254_(15); m_20093_(); }
        if (!f_19853_.f_46443_ && remainingFireTicks > 0) {
            // Here fire-immune entities burn down one tick per tick, and damage also lands while
            // in lava. Minecraft drops four ticks per tick for fire-immune entities and skips the
            // damage in lava.
            if (remainingFireTicks % 20 == 0 && !m_5825_()) m_6469_(m_269291_().m_269549_(), 1.0F);
            remainingFireTicks--;
        }
        if (f_19802_ > 0) f_19802_--;
        if (m_20186_() < f_19853_.m_141937_() - 64) m_6088_();
        f_19797_++;
    }

    protected void m_20093_() { if (!m_5825_()) m_6469_(m_269291_().m_269233_(), 4.0F); }
    protected void m_6088_() { m_146870_(); }

    // ---- fluids and fire ----
    public boolean m_204029_(TagKey<Fluid> tag) {
        BlockPos pos = m_20183_();
        FluidState fluid = f_19853_.m_6425_(pos);
        return fluid.m_205070_(tag);
    }
    public double m_204036_(TagKey<Fluid> tag) {
        BlockPos pos = m_20183_();
        if (!f_19853_.m_6425_(pos).m_205070_(tag)) return 0.0;
        BlockPos top = pos;
        while (f_19853_.m_6425_(top.m_7494_()).m_205070_(tag) && top.m_123342_() - pos.m_123342_() < 16) top = top.m_7494_();
        return top.m_123342_() + f_19853_.m_6425_(top).m_76155_(f_19853_, top) - m_20186_();
    }
    public boolean m_20069_() { return f_19798_; }
    public boolean m_20077_() { return f_19801_; }
    public boolean m_5842_() { return f_19853_.m_6425_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())).m_205070_(FluidTags.f_13131_); }
    public boolean m_6060_() { return remainingFireTicks > 0 && !m_5825_(); }
    public int m_20094_() { return remainingFireTicks; }
    public void m_20254_(int seconds) { if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20; }
    public void m_20095_() { this.remainingFireTicks = 0; }
    public boolean m_5825_() { return type.m_20672_(); }

    // ---- damage ----
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Only out_of_world gets past the invulnerable flag here. Minecraft lets through every type in
     * its bypasses_invulnerability tag, which includes generic_kill, and also lets creative
     * players through.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_() || invulnerable && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_); }
    public boolean m_6084_() { return !m_213877_(); }
    /** hasPermissions: only a server player can hold an operator's level */
    public boolean m_20310_(int level) { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_5833_() { return false; }
    public boolean m_7307_(Entity other) { return false; }
    public boolean m_6094_() { return false; }
    public void m_7822_(byte id) { }
    /**
     * There is no check for riders of one vehicle, noPhysics or pushability, as Minecraft makes,
     * so both entities at least 0.01 apart are nudged unless they carry passengers.
     */
    public void m_7334_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dz = other.m_20189_() - m_20189_();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01) { d = Math.sqrt(d); dx = dx / d * Math.min(1, 1 / d) * 0.05; dz = dz / d * Math.min(1, 1 / d) * 0.05;
            if (!other.m_20160_()) other.m_5997_(dx, 0, dz); if (!m_20160_()) m_5997_(-dx, 0, -dz); }
    }

    // ---- distance ----
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_()); }
    public double m_20238_(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public double m_20275_(double x, double y, double z) { double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z; return dx * dx + dy * dy + dz * dz; }

    // ---- riding ----
    @Nullable public Entity m_20202_() { return vehicle; }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    @Nullable public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public Entity m_20201_() { Entity e = this; while (e.vehicle != null) e = e.vehicle; return e; }
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this || this.vehicle == vehicle) return false;
        if (this.vehicle != null) m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }
    public void m_8127_() {
        // The rider is placed on top of the vehicle here, while in Minecraft a plain entity stays
        // where it is and living ones use the vehicle's dismount location.
        if (vehicle != null) { Entity v = vehicle; vehicle = null; v.passengers.remove(this); m_6034_(v.m_20185_(), v.m_20186_() + v.m_20206_(), v.m_20189_()); }
    }
    public void m_20153_() { for (Entity p : List.copyOf(passengers)) p.m_8127_(); }
    public void m_6083_() {
        this.m_20256_(Vec3.f_82478_);
        this.m_8119_();
        if (vehicle != null) vehicle.m_7332_(this);
    }
    public void m_7332_(Entity passenger) {
        passenger.m_6034_(m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
    }
    public boolean m_20363_(Entity passenger) { return passengers.contains(passenger); }
    public boolean m_20365_(Entity other) { return m_20201_() == other.m_20201_(); }
    public double m_6048_() { return m_20206_() * 0.75; }
    public double m_6049_() { return 0.0; }

    // ---- removal ----
    public boolean m_213877_() { return removalReason != null; }
    /**
     * Every reason dismounts the entity here, unloads included, while Minecraft leaves it on its
     * vehicle unless the reason destroys it.
     */
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; m_20153_(); m_8127_(); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public void m_142036_() { }
    public boolean m_6072_() { return true; }
    public void m_141965_(ClientboundAddEntityPacket packet) { }

    // ---- sounds and effects ----
    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    protected MovementEmission m_142319_() { return MovementEmission.ALL; }
    public boolean m_6783_(double distance) { return distance < 4096.0 * 16; }

    // ---- saving ----
    public CompoundTag m_20240_(CompoundTag tag) {
        // Minecraft writes id when saving the whole entity, not in this method, and stores
        // position, motion and rotation as Pos, Motion and Rotation lists, so these keys don't
        // match real entity data.
        tag.m_128359_("id", EntityType.m_20613_(type).toString());
        tag.m_128347_("X", m_20185_()); tag.m_128347_("Y", m_20186_()); tag.m_128347_("Z", m_20189_());
        tag.m_128347_("MX", deltaMovement.f_82479_); tag.m_128347_("MY", deltaMovement.f_82480_); tag.m_128347_("MZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128379_("OnGround", onGround); tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128362_("UUID", f_19820_);
        // The name is saved and read back as plain text here, while Minecraft stores a JSON text
        // component.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        if (!tags.isEmpty()) { net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag(); for (String t : tags) list.add(net.minecraft.nbt.StringTag.m_129297_(t)); tag.m_128365_("Tags", list); }
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_20334_(tag.m_128459_("MX"), tag.m_128459_("MY"), tag.m_128459_("MZ"));
        yRot = tag.m_128457_("Yaw"); xRot = tag.m_128457_("Pitch");
        onGround = tag.m_128471_("OnGround"); remainingFireTicks = tag.m_128448_("Fire");
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        if (tag.m_128441_("Tags")) { tags.clear(); net.minecraft.nbt.ListTag list = tag.m_128437_("Tags", 8); for (int i = 0; i < list.size(); i++) tags.add(list.m_128778_(i)); }
        m_7378_(tag);
    }
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    @Override public String toString() { return getClass().getSimpleName() + "[" + EntityType.m_20613_(type) + " #" + id + " at " + position + "]"; }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
    }

    public enum MovementEmission {
        NONE, SOUNDS, EVENTS, ALL
    }
}
