// Stand-in for Minecraft's SurfaceRules: the target of solsanor's MixinSurfaceBuilder, which injects nothing.
package net.minecraft.world.level.levelgen;

public class SurfaceRules {
}
