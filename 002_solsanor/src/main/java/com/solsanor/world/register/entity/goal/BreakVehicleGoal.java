/*
 * Makes a mob riding an entity whose type is in the VEHICLES tag attack that vehicle on a
 * repeating cooldown. m_8036_ stores the ridden entity in veichle, and m_8045_ keeps the goal
 * running while hasValidVehicle holds. m_8056_ and each strike reset attackCooldown from
 * m_186073_(15), and m_8041_ clears veichle.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Creeper;

public class BreakVehicleGoal extends Goal {


    public BreakVehicleGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.TARGET, Flag.MOVE));
    }

    public boolean m_8036_() {
        if (this.mob.m_20069_()) {
            return false;
        } else {
            if(hasValidVehicle()){
                // m_8037_ uses veichle without a null check, so it must be set here before the
                // goal ticks.
                veichle = mob.m_20202_();
                return true;
            }

            return false;
        }
    }


    public boolean m_8045_() {
        return this.hasValidVehicle();
    }

    private boolean hasValidVehicle() {
        if (mob.m_20202_() != null
                && mob.m_20202_().m_6095_().m_204039_(VEHICLES)
        ) {
            return true;
        }
        return false;
    }


    /**
     * Tag key over entity types; hasValidVehicle matches the type of the ridden entity against it.
     */
    public static final TagKey<EntityType<?>> VEHICLES = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("endofdaysmod", "vehicles"));
    protected final Mob mob;
    protected Entity veichle;
    int attackCooldown;

    @Override
    public void m_8056_() {
        attackCooldown = this.m_186073_(15);
    }

    public void m_8041_() {
        veichle = null;
    }

    public void m_8037_() {
        attackCooldown--;
        if (attackCooldown <= 0) {
            // A Creeper gets m_32312_ instead of the sound, swing and m_7327_ sequence, and
            // veichle is not used in that branch.
            if (mob instanceof Creeper creeper) {
                creeper.m_32312_();
            } else {
                 veichle.m_216990_(SoundEvents.f_12318_);
                mob.m_8032_();
                mob.m_6674_(InteractionHand.MAIN_HAND);
                mob.m_7327_(veichle);
            }

            attackCooldown = this.m_186073_(15);
        }
    }
}
