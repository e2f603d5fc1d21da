// Stand-in for Minecraft's DimensionType: a dimension's height range and sky.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public record DimensionType(int f_156647_, int f_156648_, boolean f_63856_, ResourceLocation f_63837_) {
}
