/*
 * A projectile hook tied to an owner that flies under gravity, latches onto an entity it hits, and
 * then rides along with that entity. The hooked entity is kept in hookedIn and mirrored to clients
 * through DATA_HOOKED_ENTITY as id plus one. The synced-data callback turns that value back into
 * an entity, and 0 means nothing is hooked. Each tick branches on currentState: FLYING moves the
 * hook and checks for hits, and HOOKED_IN_ENTITY sticks the hook to the entity. When retrieve is
 * called, it pulls the hooked entity toward the owner, or for a player with isInventoryHooked it
 * pulls out a random inventory stack as a dropped item.
 */
package com.solsanor.world.register.entity.goal.hook;

import com.solsanor.world.register.RegisterEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class FishingHook extends Projectile {
    /**
     * The value is the hooked entity's id plus one, so that 0 can mean nothing is hooked even
     * though an entity id can itself be 0.
     */
    private static final EntityDataAccessor<Integer> DATA_HOOKED_ENTITY = SynchedEntityData.m_135353_(FishingHook.class, EntityDataSerializers.f_135028_);

    private int life;

    @Nullable
    private Entity hookedIn;

    private FishingHook.FishHookState currentState = FishingHook.FishHookState.FLYING;

    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
    }

    public FishingHook(Entity owner, Level level) {
        this(RegisterEntity.FISHING_HOOK.get(), level);
        this.m_5602_(owner);
    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_HOOKED_ENTITY, 0);
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (DATA_HOOKED_ENTITY.equals(accessor)) {
            int id = this.m_20088_().m_135370_(DATA_HOOKED_ENTITY);
            // This reverses setHookedEntity's encoding: a stored 6 resolves to entity id 5, and 0
            // clears hookedIn on this side.
            this.hookedIn = id > 0 ? this.m_9236_().m_6815_(id - 1) : null;
        }

        super.m_7350_(accessor);
    }

    public boolean m_6783_(double distance) {
        // The argument is a squared distance, so the cutoff is 64 blocks.
        return distance < 4096.0D;
    }

    /**
     * The body is empty, so position and rotation updates that arrive through this method do not
     * move the hook.
     */
    public void m_6453_(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
    }

    public void m_8119_() {
        super.m_8119_();

        if (m_19749_() != null && m_19749_().m_6084_()) {
            // This is a squared distance, so beyond 32 blocks from the owner the hook is
            // discarded; there is no return, so the rest of this tick still runs.
            if (m_20280_(m_19749_()) > 1024.0D) {
                m_146870_();
            }

            // life counts ground ticks in a row, and any tick off the ground resets it, so 1200
            // unbroken ground ticks are needed before the hook is discarded.
            if (m_20096_()) {
                life++;
                if (life >= 1200) {
                    m_146870_();
                    return;
                }
            } else {
                life = 0;
            }

            float waterDepth = 0.0F;
            BlockPos blockPos = m_20183_();
            FluidState fluidState = this.m_9236_().m_6425_(blockPos);
            // The depth is read only for water; anywhere else it stays 0 and isUnderwater is
            // false.
            if (fluidState.m_205070_(FluidTags.f_13131_)) {
                waterDepth = fluidState.m_76155_(m_9236_(), blockPos);
            }

            boolean isUnderwater = waterDepth > 0.0F;

            // Handle state-driven behavior consistently
            if (currentState == FishingHook.FishHookState.FLYING) {
                // A hookedIn set by a hit, or by synced data on the client, switches the state on
                // the next tick and stops the hook's motion.
                if (hookedIn != null) {
                    m_20256_(Vec3.f_82478_); // Reset motion
                    currentState = FishingHook.FishHookState.HOOKED_IN_ENTITY;
                    return;
                } else if (isUnderwater) {
                    // While flying in water, motion is damped (x and z by 0.3, y by 0.2) and the
                    // tick returns before the move call, so the hook stays put while its motion
                    // decays.
                    m_20256_(this.m_20184_().m_82542_(0.3D, 0.2D, 0.3D));
                    return;
                }
                checkCollision();
            } else if (currentState == FishingHook.FishHookState.HOOKED_IN_ENTITY) {
                if (hookedIn != null) {
                    // The hook lets go and returns to FLYING if the hooked entity has been removed
                    // or is in another dimension than the hook.
                    if (hookedIn.m_213877_() || hookedIn.m_9236_().m_46472_() != m_9236_().m_46472_()) {
                        setHookedEntity(null);
                        currentState = FishingHook.FishHookState.FLYING;
                    } else {
                        // While hooked, the position is simply set each tick, and the return below
                        // skips gravity, movement and drag.
                        m_6034_(hookedIn.m_20185_(),
                                hookedIn.m_20227_(0.8D),  // Stay near the top of the hooked entity
                                hookedIn.m_20189_());
                    }
                }
                return;
            }

            // Gravity of 0.03 per tick is applied only when the hook is not in water.
            if (!fluidState.m_205070_(FluidTags.f_13131_)) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.03D, 0.0D));
            }

            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_37283_();

            // A flying hook that ends its move on the ground or against a wall loses all of its
            // motion.
            if (currentState == FishingHook.FishHookState.FLYING && (this.m_20096_() || this.f_19862_)) {
                this.m_20256_(Vec3.f_82478_);
            }

            // Drag of 4% per tick: a speed of 1.0 becomes 0.96 and then about 0.92.
            this.m_20256_(this.m_20184_().m_82490_(0.96D));
            this.m_20090_();
        }
        else{
            m_146870_();
        }
    }

    private void checkCollision() {
        HitResult hitResult = ProjectileUtil.m_278158_(this, this::m_5603_);
        // When the Forge impact event returns true for an actual hit, the method returns and the
        // hit is not handled here.
        if (hitResult.m_6662_() != HitResult.Type.MISS && ForgeEventFactory.onProjectileImpact(this, hitResult)) {
            return;
        }

        this.m_6532_(hitResult);
    }

    protected boolean m_5603_(Entity entity) {
        // On top of what the parent allows, live dropped items can also be hit, and so hooked.
        return super.m_5603_(entity) || entity.m_6084_() && entity instanceof ItemEntity;
    }

    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            // Only the server sets the hooked entity; clients learn of it through
            // DATA_HOOKED_ENTITY.
            this.setHookedEntity(result.m_82443_());
        }
    }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // Motion keeps its direction, and its length is taken from the block hit result for this
        // hook.
        this.m_20256_(this.m_20184_().m_82541_().m_82490_(result.m_82448_(this)));
    }

    private void setHookedEntity(@Nullable Entity entity) {
        this.hookedIn = entity;
        // Writes the same id plus one encoding, so entity 5 is stored as 6 and null is stored as
        // 0.
        this.m_20088_().m_135381_(DATA_HOOKED_ENTITY, entity == null ? 0 : entity.m_19879_() + 1);
    }

    /**
     * Nothing is written here or read in the method below, so life, state and the hooked entity
     * are not saved with the hook.
     */
    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    public void retrieve(boolean isInventoryHooked) {
        // On the client, or with no owner, this returns without discarding the hook.
        if (this.m_9236_().f_46443_ || this.m_19749_() == null) {
            return;
        }

        if (hookedIn != null) {
            if (hookedIn instanceof Player player && isInventoryHooked) {
                if (!player.m_150109_().m_7983_()) {
                    // Up to 64 random picks among slots 0 to 35; if every pick lands on an empty
                    // slot, no item is taken.
                    int blowUpPrevention = 64; // Maximum attempts to find a non-empty slot
                    int slot;
                    ItemStack itemStack;
                    do {
                        slot = this.f_19796_.m_188503_(36);
                        itemStack = player.m_150109_().m_8020_(slot);
                    } while (--blowUpPrevention > 0 && itemStack.m_41619_()); // Stop after 64 attempts

                    if (!itemStack.m_41619_()) {
                        ItemEntity itemEntity = new ItemEntity(this.m_9236_(),
                                hookedIn.m_20182_().f_82479_, hookedIn.m_20188_(), hookedIn.m_20182_().f_82481_,
                                itemStack.m_41777_(), 0.0D, 0.0D, 0.0D);
                        itemEntity.m_32060_();
                        this.pullEntity(itemEntity);
                        this.m_9236_().m_7967_(itemEntity);
                        // 256 is asked for, which is more than a normal stack holds, so in the
                        // usual case the whole stack leaves the slot.
                        player.m_150109_().m_7407_(slot, 256);
                    }
                }
            } else {
                pullEntity(hookedIn);
                // Broadcasting event 31 lets clients apply the same pull through the event handler
                // below.
                this.m_9236_().m_7605_(this, (byte)31);
            }
        }

        // always remove the hook after retrieving
        this.m_146870_();
    }

    @Override
    public void m_7822_(byte id) {
        // The client repeats the pull only when the hooked entity is a player whose m_7578_ check
        // passes, because the server's push alone does not move that player on its own client.
        if (id == 31 && this.m_9236_().f_46443_ && this.hookedIn instanceof Player && ((Player)this.hookedIn).m_7578_()) {
            this.pullEntity(this.hookedIn);
        }

        super.m_7822_(id);
    }

    protected void pullEntity(Entity entity) {
        Entity owner = this.m_19749_();
        if (owner == null) {
            return;
        }

        // The vertical part is at least 1 before scaling, and the result is scaled by 0.3 for
        // living entities or 0.1 for others; an owner 10 blocks east and 2 blocks below gives (10,
        // 1, 0) times 0.3, which is (3, 0.3, 0).
        Vec3 pullVector = new Vec3(owner.m_20185_() - this.m_20185_(),
                Math.max(owner.m_20186_() - this.m_20186_(), 1.0D), owner.m_20189_() - this.m_20189_()).m_82490_(entity instanceof LivingEntity ? 0.3D : 0.1D);
        entity.m_8127_();
        // The pull is added to the entity's current motion rather than replacing it.
        entity.m_20256_(entity.m_20184_().m_82549_(pullVector));
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    public void m_142687_(Entity.RemovalReason removalReason) {
        super.m_142687_(removalReason);
    }

    public void m_142036_() {
    }

    public void m_5602_(@Nullable Entity owner) {
        super.m_5602_(owner);
    }

    @Nullable
    public Entity getHookedIn() {
        return this.hookedIn;
    }

    public boolean m_6072_() {
        return false;
    }

    public void m_141965_(@NotNull ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
    }

    enum FishHookState {
        FLYING,
        HOOKED_IN_ENTITY,
        ON_GROUND
    }
}
