// Stand-in for Architectury's Forge BiomeModificationsImpl: biome modifiers added by mods, applied to each biome once init has run.
package dev.architectury.registry.level.biome.forge;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public class BiomeModificationsImpl {
    private static final List<Modifier> MODIFIERS = new ArrayList<>();
    private static boolean initialized;

    private record Modifier(Predicate<ResourceLocation> selector, BiConsumer<ResourceLocation, Biome> modifier) { }

    public static void init() { initialized = true; }
    public static boolean isInitialized() { return initialized; }

    public static void addProperties(Predicate<ResourceLocation> selector, BiConsumer<ResourceLocation, Biome> modifier) { MODIFIERS.add(new Modifier(selector, modifier)); }

    /** Runs the modifiers on every registered biome they select; nothing happens before init. */
    public static void applyAll() {
        if (!initialized) return;
        for (ResourceLocation id : ForgeRegistries.BIOMES.getKeys()) {
            Biome biome = ForgeRegistries.BIOMES.getValue(id);
            for (Modifier m : MODIFIERS) if (m.selector.test(id)) m.modifier.accept(id, biome);
        }
    }
}
