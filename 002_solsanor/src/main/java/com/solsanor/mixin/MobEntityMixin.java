/*
 * Mixin accessor interface for Mob. One method writes the private lootTable field and the other
 * reads the navigation field. Callers cast a Mob to this interface to reach them.
 */
package com.solsanor.mixin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin({Mob.class})
public interface MobEntityMixin {
    @Accessor("lootTable")
    void setDeathLootTable(ResourceLocation lootTable);
    @Accessor("navigation")
    PathNavigation getTrueNavigator();
}
