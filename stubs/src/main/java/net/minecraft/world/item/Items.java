// Stand-in for Minecraft's Items: the vanilla items that the code and configs name, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.world.item.ArmorItem.Type;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Minecraft's air is an AirItem, not a plain block item.
     */
    public static final Item f_41852_ = register("air", new BlockItem(Blocks.f_50016_, new Item.Properties()));
    public static final Item f_41996_ = block("tnt", Blocks.f_50077_);
    public static final Item f_42009_ = block("chest", Blocks.f_50087_);
    public static final Item f_42097_ = block("ladder", Blocks.f_50155_);
    public static final Item f_41962_ = block("oak_fence", Blocks.f_50132_);
    /**
     * Minecraft's beds are bed items that stack to 1; this one stacks to 64.
     */
    public static final Item f_42127_ = block("white_bed", Blocks.f_50066_);
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
    public static final Item f_42523_ = register("fishing_rod", new FishingRodItem(new Item.Properties().m_41503_(64)));
    public static final Item f_42584_ = register("ender_pearl", new EnderpearlItem(new Item.Properties().m_41487_(16)));
    public static final Item f_42713_ = register("trident", new TridentItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42736_ = register("splash_potion", new SplashPotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
    /**
     * Not edible here, unlike Minecraft's rotten flesh, so its use duration stays 0.
     */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /**
     * Minecraft makes this ingot and the netherite sword and armor fire resistant; this stub does
     * not.
     */
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties()));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(6, new Item.Properties().m_41503_(250)));
    public static final Item f_42430_ = register("golden_sword", new SwordItem(4, new Item.Properties().m_41503_(32)));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(7, new Item.Properties().m_41503_(1561)));
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(8, new Item.Properties().m_41503_(2031)));
    /**
     * Minecraft's leather armor is dyeable; these pieces are plain armor items.
     */
    public static final Item f_42407_ = armor("leather_helmet", Type.HELMET, 1, 55);
    public static final Item f_42408_ = armor("leather_chestplate", Type.CHESTPLATE, 3, 80);
    public static final Item f_42462_ = armor("leather_leggings", Type.LEGGINGS, 2, 75);
    public static final Item f_42463_ = armor("leather_boots", Type.BOOTS, 1, 65);
    public static final Item f_42476_ = armor("golden_helmet", Type.HELMET, 2, 77);
    public static final Item f_42477_ = armor("golden_chestplate", Type.CHESTPLATE, 5, 112);
    public static final Item f_42478_ = armor("golden_leggings", Type.LEGGINGS, 3, 105);
    public static final Item f_42479_ = armor("golden_boots", Type.BOOTS, 1, 91);
    public static final Item f_42468_ = armor("iron_helmet", Type.HELMET, 2, 165);
    public static final Item f_42469_ = armor("iron_chestplate", Type.CHESTPLATE, 6, 240);
    public static final Item f_42470_ = armor("iron_leggings", Type.LEGGINGS, 5, 225);
    public static final Item f_42471_ = armor("iron_boots", Type.BOOTS, 2, 195);
    public static final Item f_42472_ = armor("diamond_helmet", Type.HELMET, 3, 363);
    public static final Item f_42473_ = armor("diamond_chestplate", Type.CHESTPLATE, 8, 528);
    public static final Item f_42474_ = armor("diamond_leggings", Type.LEGGINGS, 6, 495);
    public static final Item f_42475_ = armor("diamond_boots", Type.BOOTS, 3, 429);
    public static final Item f_42480_ = armor("netherite_helmet", Type.HELMET, 3, 407);
    public static final Item f_42481_ = armor("netherite_chestplate", Type.CHESTPLATE, 8, 592);
    public static final Item f_42482_ = armor("netherite_leggings", Type.LEGGINGS, 6, 555);
    public static final Item f_42483_ = armor("netherite_boots", Type.BOOTS, 3, 481);
    public static final Item f_42449_ = register("minecart", new Item(new Item.Properties().m_41487_(1)));

    private static Item block(String id, Block block) { return register(id, new BlockItem(block, new Item.Properties())); }
    private static Item armor(String id, Type type, int defense, int durability) { return register(id, new ArmorItem(type, defense, new Item.Properties().m_41503_(durability))); }
    private static Item register(String id, Item item) { ForgeRegistries.ITEMS.register("minecraft:" + id, item); return item; }
}
