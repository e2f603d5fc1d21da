/*
 * Registers one item in the solsanor namespace through a DeferredRegister.
 */
package com.solsanor.world.register;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RegisterItem {
    public  static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,"solsanor");
    /**
     * group_item is a plain Item with default properties and no custom behaviour.
     */
    public static final RegistryObject<Item> GROUP_ITEM = ITEMS.register("group_item", ()-> new Item(new Item.Properties())) ;

}
