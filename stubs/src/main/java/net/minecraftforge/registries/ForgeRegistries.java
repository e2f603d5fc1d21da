// Stand-in for Forge's ForgeRegistries: the game's registries; each loads its vanilla class (Blocks, Items, EntityType...) on first use.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/**
 * Forge's ForgeRegistries holds many more registries, such as enchantments and potions; this stub
 * creates only these nine.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Registries.f_256747_, "net.minecraft.world.level.block.Blocks").withDefault("air");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registries.f_256913_, "net.minecraft.world.item.Items").withDefault("air");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(Registries.f_256939_, "net.minecraft.world.entity.EntityType").withDefault("pig");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(Registries.f_256929_, "net.minecraft.world.effect.MobEffects");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(Registries.f_256728_, "net.minecraft.world.entity.ai.attributes.Attributes");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(Registries.f_256840_, "net.minecraft.sounds.SoundEvents");
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Registries.f_256952_, "net.minecraft.world.level.biome.Biomes");
    public static final IForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>(Registries.f_256808_, "net.minecraft.world.level.material.Fluids").withDefault("empty");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_, null);

    static void init() { }

    /** What a host does before a new game in the same JVM: only the vanilla entries stay. */
    public static void clearModded() { ForgeRegistry.all().forEach(ForgeRegistry::removeModded); }
}
