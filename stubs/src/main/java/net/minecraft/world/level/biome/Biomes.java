// Stand-in for Minecraft's Biomes: the keys of the vanilla biomes; the biomes themselves register under them.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Biomes {
    public static final ResourceKey<Biome> f_48202_ = register("plains", 0.8F, 0.4F, true);

    private static ResourceKey<Biome> register(String id, float temperature, float downfall, boolean precipitation) {
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(id));
        ForgeRegistries.BIOMES.register(key.m_135782_(), new Biome(temperature, downfall, precipitation));
        return key;
    }
}
