/*
 * Declares a Mixin targeting SurfaceRules that adds no members or injections.
 */
package com.solsanor.mixin;

import net.minecraft.world.level.levelgen.SurfaceRules;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SurfaceRules.class)
public class MixinSurfaceBuilder {
}
