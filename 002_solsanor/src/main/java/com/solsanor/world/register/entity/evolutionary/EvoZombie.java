/*
 * Defines a GeckoLib-animated monster with melee goals against players and villagers and two
 * animation controllers. The movement controller loops idle, walk or run and holds death, but
 * stops while animationprocedure is anything but "empty". The procedure controller plays that
 * requested animation and sets the field back to "empty", which hands control back to movement.
 * Requests do not go straight into animationprocedure: attacks call setAnimation, which writes the
 * synced ANIMATION string.
 */
package com.solsanor.world.register.entity.evolutionary;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The zombie that a zombie's fourth kill turns into. Its animation is synced as a string:
 * setAnimation stores it, the entity tick (ForgeBus) hands it to animationprocedure once and
 * resets the synced value to "undefined", and the procedure controller plays it a single time.
 */
public class EvoZombie extends Monster implements GeoEntity {
    /**
     * Synced string registered on EvoZombie; defineSynchedData gives it the starting value
     * "undefined".
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(EvoZombie.class, EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    // "empty" means no procedure animation is waiting or playing.
    public String animationprocedure = "empty";

    public EvoZombie(EntityType<? extends EvoZombie> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    /**
     * Starts from the Monster defaults and overrides six attribute values. This builder has to be
     * registered for the entity type before an EvoZombie can exist.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22278_, 0.5D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // "undefined" is the synced value that means no animation has been requested.
        this.m_20088_().m_135372_(ANIMATION, "undefined");
    }

    @Override
    protected void m_8099_() {
        // Lower numbers have priority. Retaliating against an attacker (1) comes before seeking
        // players (2), and players come before villagers (3).
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, false));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Each swing asks for the attack animation.
        this.setAnimation("attack");
        return super.m_7327_(target);
    }

    public String getSyncedAnimation() {
        return this.m_20088_().m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.m_20088_().m_135381_(ANIMATION, animation);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // This saves animationprocedure, not the synced value, so a procedure animation still
        // pending when saved is played again after loading.
        tag.m_128359_("Animation", this.animationprocedure);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without the key leaves the field as "empty".
        if (tag.m_128441_("Animation")) {
            this.animationprocedure = tag.m_128461_("Animation");
        }
    }

    private PlayState movementPredicate(AnimationState<EvoZombie> event) {
        // Stopping here keeps both controllers from driving the model while a procedure animation
        // is pending.
        if (!this.animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        if (this.m_21224_()) {
            // Death plays once and holds on its last frame.
            return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("death"));
        }
        if (event.isMoving()) {
            // While moving, "run" loops when m_5912_ is true, and "walk" loops otherwise.
            return event.setAndContinue(RawAnimation.begin().thenLoop(this.m_5912_() ? "run" : "walk"));
        }
        return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
    }

    private PlayState procedurePredicate(AnimationState<EvoZombie> event) {
        if (this.animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        RawAnimation procedure = RawAnimation.begin().thenPlay(this.animationprocedure);
        if (event.isCurrentAnimation(procedure)) {
            // Played once: clear it so the movement controller takes over again.
            this.animationprocedure = "empty";
            event.getController().forceAnimationReset();
            return PlayState.STOP;
        }
        // The controller switches to the requested animation, blending in over the 4-tick
        // transition set in registerControllers.
        event.getController().setAnimation(procedure);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a 4-tick transition. They are named, so GeckoLib tracks "movement"
        // and "procedure" separately on the same model.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Created once per entity by GeckoLibUtil when the field is initialised; GeckoLib keeps
        // the animation state there.
        return this.cache;
    }
}
