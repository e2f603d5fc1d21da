// Stand-in for Minecraft's DamageTypes: the vanilla damage type keys.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    Map<ResourceKey<DamageType>, DamageType> VANILLA = new LinkedHashMap<>();
    ResourceKey<DamageType> f_268631_ = k("in_fire");
    ResourceKey<DamageType> f_268468_ = k("on_fire");
    ResourceKey<DamageType> f_268546_ = k("lava");
    ResourceKey<DamageType> f_268434_ = k("hot_floor");
    ResourceKey<DamageType> f_268671_ = k("fall");
    ResourceKey<DamageType> f_268724_ = k("out_of_world");
    ResourceKey<DamageType> f_268515_ = k("magic");
    ResourceKey<DamageType> f_268493_ = k("wither");
    ResourceKey<DamageType> f_286979_ = k("generic_kill");
    ResourceKey<DamageType> f_268566_ = k("mob_attack");
    ResourceKey<DamageType> f_268739_ = k("arrow");
    ResourceKey<DamageType> f_268714_ = k("trident");
    ResourceKey<DamageType> f_268425_ = k("thrown");
    ResourceKey<DamageType> f_268565_ = k("explosion");
    ResourceKey<DamageType> f_268448_ = k("player_explosion");

    private static ResourceKey<DamageType> k(String id) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", id));
        // Message ids here just drop the underscores (in_fire gives infire), unlike Minecraft's
        // data-driven ids such as inFire, or mob for mob_attack.
        VANILLA.put(key, new DamageType(id.replace("_", "")));
        return key;
    }
}
