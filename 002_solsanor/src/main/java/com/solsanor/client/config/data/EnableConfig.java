/*
 * Holds the on/off section of the config as an array of key/value/default triples, with a lookup
 * by key. getPairOfBoolean scans the array for the first entry whose key equals the lowercased
 * argument. A missing key returns a new placeholder with key "null" and both flags false, so a
 * caller reading value sees an absent switch as off.
 */
package com.solsanor.client.config.data;

import com.solsanor.mod.IMod;

import java.util.Arrays;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(name = "solsanor\\endofdays-enable")
        public class EnableConfig implements ConfigData {
    /**
     * Only off_zombie_baby_enable has a value (false) that differs from its DefaultValue (true).
     * spawn_spawner_enable and drop_replace_enable are off in both fields.
     */
    @ConfigEntry.Category("acquisition1")
    @Comment("Don't modify non-custom keys, otherwise those config can't be load")
    public PairOfBoolean[] enable_set   ={
            new PairOfBoolean(IMod.SetKey("enable"),true,true),
            new PairOfBoolean(IMod.SetKey("braker_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("build_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("replace_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("xray_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("follow_enable"),true,true),


            new PairOfBoolean(IMod.SetKey("fishing_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("spawn_spawner_enable"),false,false),
            new PairOfBoolean(IMod.SetKey("ues_pearl_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("leap_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("explode_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("lava_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("drop_replace_enable"),false,false),
            new PairOfBoolean(IMod.SetKey("blood_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("blood_sleep_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("entity_shield_enable"), true,true),
            new PairOfBoolean(IMod.SetKey("attribute_enable"), true,true),
            new PairOfBoolean(IMod.SetKey("zombie_fire_enable"),true,true),

            new PairOfBoolean(IMod.SetKey("off_zombie_baby_enable"),false,true),
            new PairOfBoolean(IMod.SetKey("braker_entity_block_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("fly_riding_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("ladders_enable"),true,true),


            new PairOfBoolean(IMod.SetKey("tnt_entity_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("throw_enable"),true,true),
            new PairOfBoolean(IMod.SetKey("entity_bow_enable"),true,true)


    };


    /**
     * The fields use boxed Boolean, so they can hold null. Unboxing a null value into a primitive
     * boolean throws NullPointerException.
     */
    public static class PairOfBoolean{
        public Boolean value;
        public Boolean DefaultValue;
        public String key;
        /**
         * Provides the placeholder used for newly created elements and for failed lookups; both
         * flags are false.
         */
        public PairOfBoolean(){
            this("null", false,false);
        }
        public PairOfBoolean(String key,  Boolean value, Boolean defaultValue){
            this.value = value;
            DefaultValue = defaultValue;
            this.key = key;
        }

    }

    /**
     * For duplicate keys, the first match in array order wins. The argument is lowercased but
     * stored keys are not, so a stored key with uppercase letters never matches. A null argument
     * or element key throws NullPointerException. The placeholder is created on every call because
     * orElse evaluates its argument eagerly.
     */
    public PairOfBoolean getPairOfBoolean(String key){
        return Arrays.stream(this.enable_set).filter(pairOfBoolean -> pairOfBoolean.key.equals(key.toLowerCase())).findFirst().orElse(new PairOfBoolean());
    }
}
