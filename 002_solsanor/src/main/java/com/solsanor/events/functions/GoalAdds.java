/*
 * Equips a mob with extra AI goals, and sometimes held items, based on configuration and the
 * current day count. MobGoalAdds is the entry point. For any mob that is neither a Piglin nor a
 * ZombifiedPiglin, it always adds two targeting goals and a swim goal. It then works through each
 * feature in turn, and a feature's goals are added only when its day threshold, its enable flag
 * and, for some features, a random chance all pass. hasGoal, removeGoal and removeGoalByPriority
 * read or filter the same goal collection by goal class.
 */
package com.solsanor.events.functions;

import com.solsanor.client.config.data.DayConfig;
import com.solsanor.client.config.data.EnableConfig;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.client.config.data.SpawnerConfig;
import com.solsanor.mod.IMod;
import com.solsanor.world.register.RegisterEntityAttributes;
import com.solsanor.world.register.entity.goal.BlockBreakerGoal;
import com.solsanor.world.register.entity.goal.BlockBuildBridGeGoal;
import com.solsanor.world.register.entity.goal.BreakVehicleGoal;
import com.solsanor.world.register.entity.goal.ClimbLaddersGoal;
import com.solsanor.world.register.entity.goal.FindLaddersGoal;
import com.solsanor.world.register.entity.goal.FishingTargetGoal;
import com.solsanor.world.register.entity.goal.FlyRidingGoal;
import com.solsanor.world.register.entity.goal.FollowOthersGoal;
import com.solsanor.world.register.entity.goal.LeapGoal;
import com.solsanor.world.register.entity.goal.MobBuildUpGoal;
import com.solsanor.world.register.entity.goal.NearestAttackTargetGoal;
import com.solsanor.world.register.entity.goal.PearlUseGoal;
import com.solsanor.world.register.entity.goal.PlaceSpawnerGoal;
import com.solsanor.world.register.entity.goal.ThrowTNTGoal;
import com.solsanor.world.register.entity.goal.ThrowTridentGoal;
import com.solsanor.world.register.entity.goal.ZombieDigGoal;
import com.solsanor.world.register.entity.goal.ZombieExplodeGoal;
import com.solsanor.world.register.entity.goal.ZombieRangedAttackGoal;
import com.solsanor.world.register.entity.goal.ZombieShieldGoal;
import com.solsanor.world.register.entity.goal.ZombieSwimGoal;

import java.util.Arrays;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class GoalAdds {

    /**
     * Each feature block compares daytime with its own configured Day using >=. With mobs_Leap_Day
     * at 5, a daytime of 5 adds LeapGoal and a daytime of 4 does not. The blocks run in a fixed
     * order and do not depend on each other, so one mob can get many goals, several at the same
     * priority number. Only the fishing block records on the mob that it has already run.
     */
    public static void MobGoalAdds(Mob entity, ListConfig listConfig, EnableConfig enableConfig, DayConfig dayConfig, SpawnerConfig spawnerConfig, long daytime) {
        // The instanceof tests also match subclasses, so no goal or item from this method reaches
        // a Piglin, a ZombifiedPiglin or anything derived from them.
        if (!(entity instanceof ZombifiedPiglin) && !(entity instanceof Piglin)) {
            // The two NearestAttackTargetGoal instances get the same two attribute values and the
            // configured target list. The LivingEntity one goes in at priority 8 and the Player
            // one at 7. Stream.toList builds a new unmodifiable list for each goal.
            entity.f_21345_.m_25352_(8, new NearestAttackTargetGoal<>(entity, LivingEntity.class, false, entity.m_21133_(Attributes.f_22277_), entity.m_21133_(RegisterEntityAttributes.XRAY_FOLLOW_RANGE), Arrays.stream(listConfig.target).toList()));
            entity.f_21345_.m_25352_(7, new NearestAttackTargetGoal<>(entity, Player.class, false, entity.m_21133_(Attributes.f_22277_), entity.m_21133_(RegisterEntityAttributes.XRAY_FOLLOW_RANGE), Arrays.stream(listConfig.target).toList()));
            entity.f_21345_.m_25352_(6, new ZombieSwimGoal(entity));
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_Follow_Day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("Follow_enable")).value) {
                // FollowOthersGoal is given Zombie.class and 0.8D. It shares priority 7 with the
                // Player targeting goal.
                entity.f_21345_.m_25352_(7, new FollowOthersGoal(entity, 0.8D, Zombie.class));
            }
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_Leap_Day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("Leap_enable")).value) {
                entity.f_21345_.m_25352_(5, new LeapGoal(entity));
            }
            // Fishing needs all of these at once: the day threshold, no has_fishing flag in
            // persistent data, the m_21206_() check, a random draw strictly below fishing_spawn,
            // and the enable flag. With fishing_spawn at 0.3, a draw of 0.25 passes and 0.3 does
            // not. The enable flag is tested last, so the draw is still taken when the feature is
            // off.
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_Fishing_Day")).Day && !entity.getPersistentData().m_128471_(IMod.SetKey("has_fishing")) && entity.m_21206_().m_41619_() && (entity.m_217043_().m_188500_() < spawnerConfig.getPairOfDoubles(IMod.SetKey("fishing_spawn")).value && enableConfig.getPairOfBoolean(IMod.SetKey("Fishing_enable")).value)) {
                // Setting the flag makes the check above fail on any later call for this mob, so
                // the item and goal are given only once. Because the flag lives in the mob's
                // persistent data, it is kept with the mob.
                entity.getPersistentData().m_128379_(IMod.SetKey("has_fishing"), true);
                entity.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42523_));
                entity.f_21345_.m_25352_(2, new FishingTargetGoal(entity, spawnerConfig.getPairOfIntsInt(IMod.SetKey("fishing_time")).value));
            }
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_ues_pearl_day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("ues_pearl_enable")).value) {
                // Equipping depends on the same m_21206_() check the fishing block uses, but
                // PearlUseGoal below is added whether or not an item was given.
                if (entity.m_21206_().m_41619_()) {
                    // A draw of 0.25 or less puts the item in the off-hand slot, and anything
                    // higher puts it in the main hand.
                    if (entity.m_9236_().m_213780_().m_188500_() <= 0.25) {
                        entity.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42584_));
                    } else {
                        entity.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42584_));
                    }
                    entity.m_21409_(EquipmentSlot.MAINHAND, -1.0F);
                    entity.m_21409_(EquipmentSlot.OFFHAND, -1.0F);
                }
                entity.f_21345_.m_25352_(2, new PearlUseGoal(entity));
            }
            // Like fishing, this chance uses m_217043_() and a strict <, whereas the TNT, trident,
            // bow and shield chances draw through m_9236_() and use <=.
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_spawner_explode_day")).Day && entity.m_217043_().m_188500_() < spawnerConfig.getPairOfDoubles(IMod.SetKey("explode_spawn")).value && enableConfig.getPairOfBoolean(IMod.SetKey("Explode_enable")).value) {
                entity.f_21345_.m_25352_(1, new ZombieExplodeGoal(entity, listConfig));
            }
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_spawn_spawner_day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("spawn_spawner_enable")).value) {
                entity.f_21345_.m_25352_(7, new PlaceSpawnerGoal(entity, 6.0D, spawnerConfig.getPairOfIntsInt(IMod.SetKey("spawner_exist_time")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("spawner_spawner")).value));
            }
            // Breaking needs its own day threshold and enable flag. The nested xray check only
            // decides the last BlockBreakerGoal argument: true when mobs_xray_day and Xray_enable
            // both pass, false otherwise.
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_breaker_day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("braker_enable")).value) {
                if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_xray_day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("Xray_enable")).value) {
                    entity.f_21345_.m_25352_(1, new BlockBreakerGoal(entity, 0.0D, entity.m_21133_(RegisterEntityAttributes.BreakerSpeed), false, false, false, true));
                } else {
                    entity.f_21345_.m_25352_(1, new BlockBreakerGoal(entity, 0.0D, entity.m_21133_(RegisterEntityAttributes.BreakerSpeed), false, false, false, false));
                }
                // Both this block and the build block add a BreakVehicleGoal at priority 10, so a
                // mob that passes both gets two of them.
                entity.f_21345_.m_25352_(10, new BreakVehicleGoal(entity));
            }
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("mobs_build_day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("build_enable")).value) {
                // MobBuildUpGoal and BlockBuildBridGeGoal both read BuildSpeed and both sit at
                // priority 1.
                entity.f_21345_.m_25352_(1, new MobBuildUpGoal(entity, 4, entity.m_21133_(RegisterEntityAttributes.BuildSpeed), listConfig));
                entity.f_21345_.m_25352_(1, new BlockBuildBridGeGoal(entity, entity.m_21133_(RegisterEntityAttributes.BuildSpeed), listConfig));
                entity.f_21345_.m_25352_(10, new BreakVehicleGoal(entity));
            }
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("braker_entity_block_day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("braker_entity_block_enable")).value) {
                entity.f_21345_.m_25352_(2, new ZombieDigGoal(entity, listConfig));
            }
            // The TNT, trident and bow blocks each fill MAINHAND, replacing whatever an earlier
            // block, including the pearl block, put there. If several pass, the mob holds the last
            // one's item but keeps every goal that was added.
            if (daytime >= dayConfig.getPairOfInts(IMod.SetKey("tnt_entity_day")).Day && enableConfig.getPairOfBoolean(IMod.SetKey("tnt_entity_enable")).value && entity.m_9236_().m_213780_().m_188500_() <= spawnerConfig.getPairOfDoubles(IMod.SetKey("tnt_place")).value) {
                entity.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_41996_));
                entity.f_21345_.m_25352_(2, new ThrowTNTGoal(entity, spawnerConfig.getPairOfDoubles(IMod.SetKey("tnt_entity_speed")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("tnt_entity_tick")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("tnt_entity_radius")).value));
            }
            if (enableConfig.getPairOfBoolean(IMod.SetKey("fly_riding_enable")).value && daytime >= dayConfig.getPairOfInts(IMod.SetKey("fly_riding")).Day) {
                entity.f_21345_.m_25352_(3, new FlyRidingGoal(entity));
            }
            if (enableConfig.getPairOfBoolean(IMod.SetKey("throw_enable")).value && daytime >= dayConfig.getPairOfInts(IMod.SetKey("throw_day")).Day && entity.m_9236_().m_213780_().m_188500_() <= spawnerConfig.getPairOfDoubles(IMod.SetKey("throw_place")).value) {
                entity.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
                entity.f_21345_.m_25352_(1, new ThrowTridentGoal(entity, spawnerConfig.getPairOfDoubles(IMod.SetKey("throw_place_speed")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("throw_place_tick")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("throw_place_radius")).value));
            }
            // FindLaddersGoal and ClimbLaddersGoal are always added together, at priorities 7 and
            // 8.
            if (enableConfig.getPairOfBoolean(IMod.SetKey("ladders_enable")).value && daytime >= dayConfig.getPairOfInts(IMod.SetKey("ladders_day")).Day) {
                entity.f_21345_.m_25352_(7, new FindLaddersGoal(entity));
                entity.f_21345_.m_25352_(8, new ClimbLaddersGoal(entity));
            }
            if (enableConfig.getPairOfBoolean(IMod.SetKey("entity_bow_enable")).value && daytime >= dayConfig.getPairOfInts(IMod.SetKey("entity_bow_day")).Day && entity.m_9236_().m_213780_().m_188500_() <= spawnerConfig.getPairOfDoubles(IMod.SetKey("entity_bow_place")).value) {
                entity.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
                entity.f_21345_.m_25352_(1, new ZombieRangedAttackGoal(entity, spawnerConfig.getPairOfDoubles(IMod.SetKey("entity_bow_speed")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("entity_bow_tick")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("entity_bow_radius")).value));
            }
            // OFFHAND is overwritten here, replacing any item the fishing or pearl blocks placed
            // in that slot.
            if (enableConfig.getPairOfBoolean(IMod.SetKey("entity_shield_enable")).value && daytime >= dayConfig.getPairOfInts(IMod.SetKey("entity_shield_day")).Day && entity.m_9236_().m_213780_().m_188500_() <= spawnerConfig.getPairOfDoubles(IMod.SetKey("entity_shield_place")).value) {
                entity.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
                // The configured max time is multiplied by 20 before it is passed, so an
                // entity_shield_max_time of 3 arrives as 60.
                entity.f_21345_.m_25352_(1, new ZombieShieldGoal(entity, spawnerConfig.getPairOfDoubles(IMod.SetKey("entity_shield_pro")).value, spawnerConfig.getPairOfIntsInt(IMod.SetKey("entity_shield_max_time")).value * 20));
            }
        }
    }

    /**
     * Scans the wrapped goals in iteration order and stops at the first one whose inner goal is an
     * instance of goalClass, subclasses included. A mob with no goals gives false.
     */
    public static boolean hasGoal(Mob entity, Class<? extends Goal> goalClass) {
        for (WrappedGoal wrappedGoal : entity.f_21345_.m_148105_()) {
            Goal goal = wrappedGoal.m_26015_();
            if (goalClass.isInstance(goal)) {
                return true; // 检测到指定的 Goal
            }
        }
        return false; // 未检测到指定的 Goal
    }

    /**
     * Unlike the two methods above, this is an instance method, so callers need a GoalAdds object.
     * It calls removeIf on the collection m_148105_() returns, dropping each entry whose goal is
     * an instance of goalClass, subclasses included.
     */
    public void removeGoal(Mob entity, Class<? extends Goal> goalClass) {
        entity.f_21345_.m_148105_().removeIf(wrappedGoal -> goalClass.isInstance(wrappedGoal.m_26015_()));
    }

    public void removeGoalByPriority(Mob entity, Class<? extends Goal> goalClass, int priority) {
        // Both conditions must hold, so a matching class registered at a different m_26012_()
        // value is kept.
        entity.f_21345_.m_148105_().removeIf(wrappedGoal -> goalClass.isInstance(wrappedGoal.m_26015_()) && wrappedGoal.m_26012_() == priority);
    }
}
