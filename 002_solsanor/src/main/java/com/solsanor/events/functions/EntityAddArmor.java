/*
 * Equips a zombie from the armor_set list in ListConfig, where each pair carries five independent
 * entries, entity_armor through entity_armor_4. Every entry that has reached its day and passes
 * its own random roll resolves its ID to an item, builds a stack with optional parsed NBT, and
 * applies it to the zombie under its TYPE. Pairs are walked in array order and entries in field
 * order, so when two successful entries share a TYPE the later one is applied last. A malformed
 * TAG string aborts the whole call with a RuntimeException.
 */
package com.solsanor.events.functions;

import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.GameOveral;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EntityAddArmor {
    /**
     * Uses the day count at call time and the random source reached through the zombie, so calling
     * it again rolls every entry afresh.
     */
    public static void addArmor(Zombie zombie, ListConfig listConfig){
         // Each pair gets five checks and up to five rolls; nothing stops after the first success,
         // and an empty armor_set equips nothing.
         Arrays.stream(listConfig.armor_set).forEach(pairOfArmor -> {
            // The roll is drawn only when the day test passes, because && short-circuits; with
            // Probability 0.25 a roll of 0.2 equips and a roll of 0.3 does not.
            if (GameOveral.OveralData.getEndDayTime() >= pairOfArmor.entity_armor.day && zombie.m_9236_().m_213780_().m_188500_() <= pairOfArmor.entity_armor.Probability){
                // A null item, for an ID that IMod.getItem cannot resolve, skips only this entry;
                // the other four entries still run.
                Item item = IMod.getItem(pairOfArmor.entity_armor.ID);
                if (item != null){
                    ItemStack tagitem = new ItemStack(item);
                    try {
                        // An empty TAG skips parsing, so the stack keeps its default data and no
                        // parse exception can arise.
                        if (!pairOfArmor.entity_armor.TAG.isEmpty()){
                            // A syntax error is rethrown below as RuntimeException, which ends the
                            // forEach and leaves later entries and pairs unapplied while earlier
                            // ones stay applied.
                            CompoundTag tag = TagParser.m_129359_(pairOfArmor.entity_armor.TAG);
                            CompoundTag existingTag = tagitem.m_41784_();
                            existingTag.m_128391_(tag);
                            if (!tag.m_128456_()){
                                tagitem.m_41751_(existingTag);
                            }
                        }
                        zombie.m_8061_(pairOfArmor.entity_armor.TYPE,tagitem);
                        zombie.m_21409_(pairOfArmor.entity_armor.TYPE,0.0F);
                    } catch (CommandSyntaxException e) {
                        // Wrapping is required because the forEach lambda cannot throw a checked
                        // exception; the parse exception stays attached as the cause.
                        throw new RuntimeException(e);
                    }
                }
            }if (GameOveral.OveralData.getEndDayTime() >= pairOfArmor.entity_armor_1.day && zombie.m_9236_().m_213780_().m_188500_() <= pairOfArmor.entity_armor_1.Probability){
                Item item = IMod.getItem(pairOfArmor.entity_armor_1.ID);
                if (item != null){
                    ItemStack tagitem = new ItemStack(item);
                    try {
                        if (!pairOfArmor.entity_armor_1.TAG.isEmpty()){
                            CompoundTag tag = TagParser.m_129359_(pairOfArmor.entity_armor_1.TAG);
                            CompoundTag existingTag = tagitem.m_41784_();
                            existingTag.m_128391_(tag);
                            if (!tag.m_128456_()){
                                tagitem.m_41751_(existingTag);
                            }
                        }
                        zombie.m_8061_(pairOfArmor.entity_armor_1.TYPE,tagitem);
                        zombie.m_21409_(pairOfArmor.entity_armor_1.TYPE,0.0F);
                    } catch (CommandSyntaxException e) {
                        throw new RuntimeException(e);
                    }
                }
            }if (GameOveral.OveralData.getEndDayTime() >= pairOfArmor.entity_armor_2.day && zombie.m_9236_().m_213780_().m_188500_() <= pairOfArmor.entity_armor_2.Probability){
                Item item = IMod.getItem(pairOfArmor.entity_armor_2.ID);
                if (item != null){
                    ItemStack tagitem = new ItemStack(item);
                    try {
                        if (!pairOfArmor.entity_armor_2.TAG.isEmpty()){
                            CompoundTag tag = TagParser.m_129359_(pairOfArmor.entity_armor_2.TAG);
                            CompoundTag existingTag = tagitem.m_41784_();
                            existingTag.m_128391_(tag);
                            if (!tag.m_128456_()){
                                tagitem.m_41751_(existingTag);
                            }
                        }
                        zombie.m_8061_(pairOfArmor.entity_armor_2.TYPE,tagitem);
                        zombie.m_21409_(pairOfArmor.entity_armor_2.TYPE,0.0F);
                    } catch (CommandSyntaxException e) {
                        throw new RuntimeException(e);
                    }
                }
            }if (GameOveral.OveralData.getEndDayTime() >= pairOfArmor.entity_armor_3.day && zombie.m_9236_().m_213780_().m_188500_() <= pairOfArmor.entity_armor_3.Probability){
                Item item = IMod.getItem(pairOfArmor.entity_armor_3.ID);
                if (item != null){
                    ItemStack tagitem = new ItemStack(item);
                    try {
                        if (!pairOfArmor.entity_armor_3.TAG.isEmpty()){
                            CompoundTag tag = TagParser.m_129359_(pairOfArmor.entity_armor_3.TAG);
                            CompoundTag existingTag = tagitem.m_41784_();
                            existingTag.m_128391_(tag);
                            if (!tag.m_128456_()){
                                tagitem.m_41751_(existingTag);
                            }
                        }
                        zombie.m_8061_(pairOfArmor.entity_armor_3.TYPE,tagitem);
                        zombie.m_21409_(pairOfArmor.entity_armor_3.TYPE,0.0F);
                    } catch (CommandSyntaxException e) {
                        throw new RuntimeException(e);
                    }
                }
            }if (GameOveral.OveralData.getEndDayTime() >= pairOfArmor.entity_armor_4.day && zombie.m_9236_().m_213780_().m_188500_() <= pairOfArmor.entity_armor_4.Probability){
                Item item = IMod.getItem(pairOfArmor.entity_armor_4.ID);
                if (item != null){
                    ItemStack tagitem = new ItemStack(item);
                    try {
                        if (!pairOfArmor.entity_armor_4.TAG.isEmpty()){
                            CompoundTag tag = TagParser.m_129359_(pairOfArmor.entity_armor_4.TAG);
                            CompoundTag existingTag = tagitem.m_41784_();
                            existingTag.m_128391_(tag);
                            if (!tag.m_128456_()){
                                tagitem.m_41751_(existingTag);
                            }
                        }
                        zombie.m_8061_(pairOfArmor.entity_armor_4.TYPE,tagitem);
                        zombie.m_21409_(pairOfArmor.entity_armor_4.TYPE,0.0F);
                    } catch (CommandSyntaxException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
