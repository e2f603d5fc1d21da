// Stand-in for Minecraft's Item: an item type with its stack size, durability and registry holder.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Item implements ItemLike {
    private final int maxStackSize, maxDamage;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; this.maxDamage = properties.maxDamage; }

    @Override public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    @SuppressWarnings("unchecked")
    public Holder.Reference<Item> m_204114_() { return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).holder(this); }
    public int m_41459_() { return maxStackSize; }
    /**
     * Always 0 here; Minecraft returns the eating time for food items.
     */
    public int m_8105_(ItemStack stack) { return 0; }
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) { return com.google.common.collect.ImmutableMultimap.of(); }
    public String m_5524_() { var id = ForgeRegistries.ITEMS.getKey(this); return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.'); }
    public String m_5671_(ItemStack stack) { return m_5524_(); }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }
    @Override public String toString() { var id = ForgeRegistries.ITEMS.getKey(this); return id == null ? "unregistered" : id.m_135815_(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        /**
         * No check here; Minecraft's throws once a durability has been set.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
    }
}
