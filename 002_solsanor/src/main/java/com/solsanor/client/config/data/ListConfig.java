/*
 * Holds the mod's list-style settings as an AutoConfig data class: target entity ids, target
 * blocks, drop, message, armor and spawn-replacement entries. Each entry type is a plain
 * public-field holder with a key and a no-argument constructor, and the field initializers supply
 * the defaults. The five lookup methods scan one array each, comparing stored keys against the
 * lower-cased request. When nothing matches they return a freshly built default entry instead of
 * null, so callers always get an object and can tell a miss only by its fields.
 */
package com.solsanor.client.config.data;

import com.solsanor.client.config.Lenum.MsgEnum;
import com.solsanor.mod.IMod;

import java.util.Arrays;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;

import org.jetbrains.annotations.Nullable;

/**
 * AutoConfig derives the stored file from this name, so renaming it leaves previously saved
 * settings behind.
 */
@Config(name = "solsanor\\endofdays-list")
public class ListConfig implements ConfigData {
    @ConfigEntry.Category("acquisition1")
    @Comment("Don't modify non-custom keys, otherwise those config can't be load")
    public String[] target = new String[]{"minecraft:player", "minecraft:villager"};
    /**
     * Three default target blocks, each pairing a key with an id from IMod.getBlockName on a
     * block's default state. The first stores a block tag's location as a string, the second uses
     * forge:chests, and the third has an empty tag array rather than null.
     */
    public target_block[] target_block = new target_block[]{
            new target_block("target_block_1", IMod.getBlockName(Blocks.f_50066_.m_49966_()),
                    List.of(BlockTags.f_13038_.f_203868_().toString()).toArray(new String[0])),
            new target_block("target_block_2", IMod.getBlockName(Blocks.f_50087_.m_49966_()),
                    List.of("forge:chests").toArray(new String[0])),
            new target_block("target_block_3", IMod.getBlockName(Blocks.f_50081_.m_49966_()),
                    new String[0])
    };

    /**
     * tag may be null per its annotation, so readers must check it before iterating; key is the
     * field getPairOfTargetBlockList compares against.
     */
    public static class target_block {
        public String id;
        public @Nullable
        String[] tag;
        public String key;

        public target_block(String key, String id, @Nullable String[] tag) {
            this.id = id;
            this.tag = tag;
            this.key = key;
        }

        /**
         * Also the getPairOfTargetBlockList fallback: it carries key target_block_1 with a literal
         * bed id and the same tag string as the first default, so a missed lookup returns an
         * object that looks like a real target_block_1 entry.
         */
        public target_block() {
            this("target_block_1", "minecraft:white_bed", List.of(BlockTags.f_13038_.f_203868_().toString()).toArray(new String[0]));
        }
    }

    /**
     * Empty by default, so getPairOfDrop returns the fallback PairOfDrop until entries are added
     * to the saved config.
     */
    public PairOfDrop[] drops_set = new PairOfDrop[0];

    /**
     * Value holds color-tagged text, and msgEnum picks the kind of message. The last three keys go
     * through IMod.SetKey, so their stored form depends on that method, and getPairOfMsg finds
     * them only if the result is already lower case.
     */
    public PairOfMsg[] msg_set = new PairOfMsg[]{
            new PairOfMsg("msg1", "", "<color:#ffffff>看到这条消息时，你已经度过了第一天。可能有些乏味，不要着急，接下来的日子会越来越有趣的。</color>", 1, 1000, MsgEnum.NONE),
            new PairOfMsg("msg2", "", "<color:#ffffff>准备好开始你的生存之旅吧。</color>", 1, 1100, MsgEnum.NONE),
            new PairOfMsg("msg3", "", "<color:#ffffff>Go...</color>", 1, 1120, MsgEnum.NONE),
            new PairOfMsg("blood_in", "", "<color:#ffffff>血月降临了...</color>", 1, 1000, MsgEnum.BLOOD_INFO_JOIN),
            new PairOfMsg("blood_out", "", "<color:#ffffff>世界归于平静...</color>", 1, 1000, MsgEnum.BLOOD_INFO_EXT),
            new PairOfMsg(IMod.SetKey("blood_sleep_enable"), "", "<color:#8B2323>你无法在血月期间睡眠</color>", 0, -1, MsgEnum.BLOOD_SLEEP),
            new PairOfMsg(IMod.SetKey("daylight"), "", "<color:#8B8378>早上好，今天是你生存的第 </color><color:#FFFAFA>&day</color><color:#8B8378> 天</color>", 0, 1000, MsgEnum.INFO),
            new PairOfMsg(IMod.SetKey("night"), "", "<color:#8B1A1A>入夜了，世界开始变的危险起来了...</color>", 0, 12990, MsgEnum.INFO),
    };

    public static class PairOfDrop {
        /**
         * Fallback for getPairOfDrop: empty key, title and ids, weight 10, min and max 0, not
         * synced.
         */
        public PairOfDrop() {
            this("", "", 10, 0, 0, false, "", "");
        }

        /**
         * Parameter order differs from field order: key and title come first and ID and TAG last,
         * so positional calls must follow this signature.
         */
        public PairOfDrop(String key, String title, int weight, int min, int max, boolean sync, String ID, String TAG) {
            this.ID = ID;
            this.TAG = TAG;
            this.Weight = weight;
            this.min = min;
            this.max = max;
            this.sync = sync;
            this.key = key;
            this.title = title;
        }

        public String ID;
        public String TAG;
        public int Weight;
        public int min;
        public int max;
        public boolean sync;
        public String key;
        public String title;

    }


    public static class PairOfMsg {
        public String Name;
        public String Value;
        public int day;
        public int times;
        public MsgEnum msgEnum;
        public String key;

        /**
         * Fallback for getPairOfMsg: all strings empty, day 0, times 0 and MsgEnum.NONE.
         */
        public PairOfMsg() {
            this("", "", "", 0, 0, MsgEnum.NONE);
        }

        public PairOfMsg(String key, String Name, String value, int day, int times, MsgEnum msgEnum) {
            this.Name = Name;
            this.Value = value;
            this.day = day;
            this.times = times;
            this.msgEnum = msgEnum;
            this.key = key;
        }

    }

    /**
     * Five tiers, each keyed by a material item id and holding head, chest, legs, feet and
     * main-hand pieces. The per-tier day value rises 20, 30, 40, 50, 70. The leather tier's main
     * hand is minecraft:empty with probability 0.0, and the other main-hand pieces use 0.02.
     */
    public PairOfArmor[] armor_set = new PairOfArmor[]{
            new PairOfArmor(
                    "minecraft:leather",
                    new PairOfArmor.Armor("minecraft:leather_helmet", "", 0.1, EquipmentSlot.HEAD, 20),
                    new PairOfArmor.Armor("minecraft:leather_chestplate", "", 0.1, EquipmentSlot.CHEST, 20),
                    new PairOfArmor.Armor("minecraft:leather_leggings", "", 0.1, EquipmentSlot.LEGS, 20),
                    new PairOfArmor.Armor("minecraft:leather_boots", "", 0.1, EquipmentSlot.FEET, 20),
                    new PairOfArmor.Armor("minecraft:empty", "", 0.0, EquipmentSlot.MAINHAND, 0)),
            new PairOfArmor(
                    "minecraft:iron_ingot",
                    new PairOfArmor.Armor("minecraft:iron_helmet", "", 0.1, EquipmentSlot.HEAD, 30),
                    new PairOfArmor.Armor("minecraft:iron_chestplate", "", 0.1, EquipmentSlot.CHEST, 30),
                    new PairOfArmor.Armor("minecraft:iron_leggings", "", 0.1, EquipmentSlot.LEGS, 30),
                    new PairOfArmor.Armor("minecraft:iron_boots", "", 0.1, EquipmentSlot.FEET, 30),
                    new PairOfArmor.Armor("minecraft:iron_sword", "", 0.02, EquipmentSlot.MAINHAND, 30)),
            new PairOfArmor(
                    "minecraft:gold_ingot",
                    new PairOfArmor.Armor("minecraft:golden_helmet", "", 0.1, EquipmentSlot.HEAD, 40),
                    new PairOfArmor.Armor("minecraft:golden_chestplate", "", 0.1, EquipmentSlot.CHEST, 40),
                    new PairOfArmor.Armor("minecraft:golden_leggings", "", 0.1, EquipmentSlot.LEGS, 40),
                    new PairOfArmor.Armor("minecraft:golden_boots", "", 0.1, EquipmentSlot.FEET, 40),
                    new PairOfArmor.Armor("minecraft:golden_sword", "", 0.02, EquipmentSlot.MAINHAND, 40)
            ),
            new PairOfArmor(
                    "minecraft:diamond",
                    new PairOfArmor.Armor("minecraft:diamond_helmet", "", 0.05, EquipmentSlot.HEAD, 50),
                    new PairOfArmor.Armor("minecraft:diamond_chestplate", "", 0.05, EquipmentSlot.CHEST, 50),
                    new PairOfArmor.Armor("minecraft:diamond_leggings", "", 0.05, EquipmentSlot.LEGS, 50),
                    new PairOfArmor.Armor("minecraft:diamond_boots", "", 0.05, EquipmentSlot.FEET, 50),
                    new PairOfArmor.Armor("minecraft:diamond_sword", "", 0.02, EquipmentSlot.MAINHAND, 50)
            ),
            new PairOfArmor(
                    "minecraft:netherite_ingot",
                    new PairOfArmor.Armor("minecraft:netherite_helmet", "", 0.05, EquipmentSlot.HEAD, 70),
                    new PairOfArmor.Armor("minecraft:netherite_chestplate", "", 0.05, EquipmentSlot.CHEST, 70),
                    new PairOfArmor.Armor("minecraft:netherite_leggings", "", 0.05, EquipmentSlot.LEGS, 70),
                    new PairOfArmor.Armor("minecraft:netherite_boots", "", 0.05, EquipmentSlot.FEET, 70),
                    new PairOfArmor.Armor("minecraft:netherite_sword", "", 0.02, EquipmentSlot.MAINHAND, 70)
            )};


    public static class PairOfArmor {

        /**
         * Fallback for getPairOfArmor: empty key and ids, probability 0.0 and day 1 in every slot,
         * in the same HEAD, CHEST, LEGS, FEET, MAINHAND order as the defaults.
         */
        public PairOfArmor() {
            this("",
                    new PairOfArmor.Armor("", "", 0.0, EquipmentSlot.HEAD, 1),
                    new PairOfArmor.Armor("", "", 0.0, EquipmentSlot.CHEST, 1),
                    new PairOfArmor.Armor("", "", 0.0, EquipmentSlot.LEGS, 1),
                    new PairOfArmor.Armor("", "", 0.0, EquipmentSlot.FEET, 1),
                    new PairOfArmor.Armor("", "", 0.0, EquipmentSlot.MAINHAND, 1)
            );
        }

        /**
         * Slots are stored by argument position, not by each Armor's TYPE, so pieces passed in
         * another order land in differently named fields; in every default, entity_armor is HEAD
         * and entity_armor_4 is MAINHAND.
         */
        public PairOfArmor(String key, PairOfArmor.Armor armor, PairOfArmor.Armor armor1, PairOfArmor.Armor armor2,
                           PairOfArmor.Armor armor3, PairOfArmor.Armor armor4) {
            this.entity_armor = armor;
            this.entity_armor_1 = armor1;
            this.entity_armor_2 = armor2;
            this.entity_armor_3 = armor3;
            this.entity_armor_4 = armor4;
            this.key = key;
        }

        public String key;
        public PairOfArmor.Armor entity_armor;
        public PairOfArmor.Armor entity_armor_1;
        public PairOfArmor.Armor entity_armor_2;
        public PairOfArmor.Armor entity_armor_3;
        public PairOfArmor.Armor entity_armor_4;

        public static class Armor {
            public Armor() {
                this("", "", 0.0, EquipmentSlot.HEAD, 1);
            }

            /**
             * TYPE records the equipment slot for this piece independently of which PairOfArmor
             * field holds it; default probabilities stay between 0.0 and 0.1.
             */
            public Armor(String ID, String TAG, Double probability, EquipmentSlot TYPE, int day) {
                this.ID = ID;
                this.TAG = TAG;
                this.Probability = probability;
                this.TYPE = TYPE;
                this.day = day;
            }


            public String ID;
            public String TAG;

            public Double Probability;

            public EquipmentSlot TYPE;
            public int day;
        }

    }

    public static class ReplaceList {
        public String key;
        public String ID;
        public String TAG;
        public MobSpawnType replaceSpawnerType;
        public String Dimension;
        public Double Probability;
        public String replace_ID;

        /**
         * Fallback for getPairOfRepalceList: empty ids, probability 0.0, NATURAL spawn type, and a
         * dimension string built by joining two parts of a built-in dimension type key with a
         * colon.
         */
        public ReplaceList() {
            this("", "", "", 0.0, "", MobSpawnType.NATURAL, BuiltinDimensionTypes.f_223538_.m_135782_().m_135827_() + ":" + BuiltinDimensionTypes.f_223538_.m_135782_().m_135815_());
        }

        /**
         * Parameter order differs from field order: probability and replace_ID come before the
         * spawn type and the dimension.
         */
        public ReplaceList(String key, String ID, String TAG, Double probability, String replace_ID,
                           MobSpawnType replaceSpawnerType, String Dim) {
            this.key = key;
            this.ID = ID;
            this.TAG = TAG;
            this.Probability = probability;
            this.replace_ID = replace_ID;
            this.replaceSpawnerType = replaceSpawnerType;
            this.Dimension = Dim;
        }
    }

    /**
     * Single default entry: ID minecraft:monster, replace_ID minecraft:zombie, probability 0.5,
     * NATURAL spawns, and the same dimension string as the fallback.
     */
    public ReplaceList[] replace_list = new ReplaceList[]{
            new ReplaceList(IMod.SetKey("spawner_replace_List"), "minecraft:monster", "", 0.5, "minecraft:zombie", MobSpawnType.NATURAL, BuiltinDimensionTypes.f_223538_.m_135782_().m_135827_() + ":" + BuiltinDimensionTypes.f_223538_.m_135782_().m_135815_())
    };

    /**
     * Only the argument is lower-cased, so a stored key with capitals never matches; a stored
     * "Drop1" is missed by both "Drop1" and "drop1". A null argument throws from toLowerCase, an
     * entry with a null key throws from equals, and with duplicate keys the first in array order
     * wins.
     */
    public PairOfDrop getPairOfDrop(String key) {
        return Arrays.stream(this.drops_set).filter(pairOfDrop -> pairOfDrop.key.equals(key.toLowerCase())).findFirst().orElse(new PairOfDrop());
    }

    /**
     * For example, getPairOfMsg("MSG2") lower-cases to "msg2" and returns the second default
     * entry; an unknown key yields a new empty PairOfMsg.
     */
    public PairOfMsg getPairOfMsg(String key) {
        return Arrays.stream(this.msg_set).filter(pairOfMsg -> pairOfMsg.key.equals(key.toLowerCase())).findFirst().orElse(new PairOfMsg());
    }

    /**
     * A miss returns a new five-slot PairOfArmor with probability 0.0 in every slot.
     */
    public PairOfArmor getPairOfArmor(String key) {
        return Arrays.stream(this.armor_set).filter(pairOfArmor -> pairOfArmor.key.equals(key.toLowerCase())).findFirst().orElse(new PairOfArmor());
    }

    /**
     * A miss returns a new ReplaceList with probability 0.0.
     */
    public ReplaceList getPairOfRepalceList(String key) {
        return Arrays.stream(this.replace_list).filter(replaceList -> replaceList.key.equals(key.toLowerCase())).findFirst().orElse(new ReplaceList());
    }

    /**
     * A miss returns the no-arg target_block, whose key is target_block_1 even when a different
     * key was requested.
     */
    public target_block getPairOfTargetBlockList(String key) {
        return Arrays.stream(this.target_block).filter(targetBlock -> targetBlock.key.equals(key.toLowerCase())).findFirst().orElse(new target_block());
    }

}
