// Stand-in for Minecraft's BuiltinDimensionTypes: the vanilla dimension type keys and effect ids.
package net.minecraft.world.level.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltinDimensionTypes {
    public static final ResourceKey<DimensionType> f_223538_ = key("overworld");
    public static final ResourceLocation f_223542_ = new ResourceLocation("overworld");

    private static ResourceKey<DimensionType> key(String id) { return ResourceKey.m_135785_(Registries.f_256787_, new ResourceLocation(id)); }
}
