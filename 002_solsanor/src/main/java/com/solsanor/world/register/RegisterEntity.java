/*
 * Declares the entity types in the solsanor namespace through one DeferredRegister. Each entry
 * pairs a registry name with a supplier that builds an EntityType from the entity's constructor
 * reference in MobCategory.MISC. The suppliers run only when DeferredRegister performs
 * registration, and the RegistryObject fields resolve only after that.
 */
package com.solsanor.world.register;

import com.solsanor.mod.IMod;
import com.solsanor.world.register.entity.FlyingSummonEntity;
import com.solsanor.world.register.entity.ThrownTNTEntity;
import com.solsanor.world.register.entity.evolutionary.EvoZombie;
import com.solsanor.world.register.entity.goal.ZombiePotionEntity;
import com.solsanor.world.register.entity.goal.hook.FishingHook;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RegisterEntity {
    /**
     * Every registration below goes through this register, so it must be attached before any of
     * these RegistryObjects is read.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,"solsanor");
    static public final RegistryObject<EntityType<FishingHook>> FISHING_HOOK = ENTITIES.register("fishing_hook",()-> EntityType.Builder.m_20704_(FishingHook::new, MobCategory.MISC).m_20716_().m_20698_().m_20699_(0.25F,0.25F).m_20702_(4).m_20717_(5).m_20712_("fishing_hook"));
    /**
     * This name goes through IMod.SetKey, whereas fishing_hook, thrown_tnt and zombie_potion pass
     * raw strings.
     */
    static public final RegistryObject<EntityType<FlyingSummonEntity>> FLYING_SUMMON_ENTITY = ENTITIES.register(IMod.SetKey("flying_summon_entity"), ()-> EntityType.Builder.m_20704_(FlyingSummonEntity::new , MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_("flying_summon_entity"));
    static public final RegistryObject<EntityType<ThrownTNTEntity>> THROWN_TNT = ENTITIES.register("thrown_tnt",()-> EntityType.Builder.m_20704_(ThrownTNTEntity::new , MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20702_(10).m_20717_(10).m_20712_("thrown_tnt"));
    static public final RegistryObject<EntityType<ZombiePotionEntity>> ZOMBIE_POTION = ENTITIES.register("zombie_potion",()-> EntityType.Builder.m_20704_(ZombiePotionEntity::new, MobCategory.MISC).m_20699_(0.25F,0.25F).m_20702_(4).m_20717_(10).m_20712_("zombie_potion"));
    /**
     * Unlike the others, this entry passes "mob.solsanor.evo_l1_zombie" to m_20712_ instead of its
     * registry name, and it sets Forge tracking options: velocity updates on, tracking range 64
     * and update interval 3.
     */
    static public final RegistryObject<EntityType<EvoZombie>> EvoZombie = ENTITIES.register(IMod.SetKey("evo_l1_zombie"), ()-> EntityType.Builder.m_20704_(EvoZombie::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20712_("mob.solsanor.evo_l1_zombie"));
}
