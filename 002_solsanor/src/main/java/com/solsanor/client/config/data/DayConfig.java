/*
 * Holds the day section of the config as an array of key/day/default triples and offers a lookup
 * by key. The default keys go through IMod.SetKey, and getPairOfInts compares them with the
 * lowercased argument, returning the first match. A miss never yields null but a fresh placeholder
 * whose key is the string "null" and whose two numbers are both 1.
 */
package com.solsanor.client.config.data;

import com.solsanor.mod.IMod;

import java.util.Arrays;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(name = "solsanor\\endofdays-day")
public class DayConfig implements ConfigData {
    /**
     * Every default carries the same number in Day and DefaultValue except spawner_mobs_day, which
     * holds 0 with a default of 3.
     */
    @ConfigEntry.Category("acquisition1")
    @Comment("Don't modify non-custom keys, otherwise those config can't be load")
    public DayConfig.PairOfInts[] days = {
            new DayConfig.PairOfInts(IMod.SetKey("spawner_mobs_day"),0,3),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_breaker_day"),80,80),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_build_day"),60,60),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_evolve_day"),10,10),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_follow_day"),20,20),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_unafraidsun_day"),70,70),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_xray_day"),10,10),

            new DayConfig.PairOfInts(IMod.SetKey("mobs_breaker_speed_day"),70,70),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_build_speed_day"),85,85),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_leap_day"),50,50),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_fishing_day"),90,90),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_ues_pearl_day"),70,70),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_spawner_explode_day"),90,90),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_lava_day"),70,70),
            new DayConfig.PairOfInts(IMod.SetKey("mobs_spawn_spawner_day"),100,100),


            new DayConfig.PairOfInts(IMod.SetKey("entity_shield_day"), 30,30),
            new DayConfig.PairOfInts(IMod.SetKey("zombie_fire_day"),70,70),
            new DayConfig.PairOfInts(IMod.SetKey("off_solsanor_day"),100,100),
            new DayConfig.PairOfInts(IMod.SetKey("braker_entity_block_day"),80,80),
            new DayConfig.PairOfInts(IMod.SetKey("fly_riding"),90,90),
            new DayConfig.PairOfInts(IMod.SetKey("ladders_day"),30,30),

            new DayConfig.PairOfInts(IMod.SetKey("tnt_entity_day"),90,90),
            new DayConfig.PairOfInts(IMod.SetKey("throw_day"),40,40),
            new DayConfig.PairOfInts(IMod.SetKey("entity_bow_day"),40,40)



    };
    /**
     * The serializer writes fields under their exact names, so renaming Day, DefaultValue or key
     * changes the saved keys and older saved data stops matching.
     */
    public static class PairOfInts{
        public int Day;
        public int DefaultValue;
        public String key;
        /**
         * Provides the placeholder used for newly created elements and for failed lookups.
         */
        public PairOfInts(){
            this("null",1,1);
        }
        public PairOfInts(String key, int day,  int defaultValue){
            Day = day;
            DefaultValue = defaultValue;
            this.key = key;
        }

    }
    /**
     * Scans the array in order, so with duplicate keys the earliest entry wins. Only the argument
     * is lowercased, so a stored key matches only if it already equals that lowercased form. A
     * null argument throws NullPointerException from toLowerCase, and an element with a null key
     * throws from equals. The fallback is built on every call, even when a match is found, because
     * orElse evaluates its argument first.
     */
    public DayConfig.PairOfInts getPairOfInts(String key){
        return Arrays.stream(this.days).filter(pairOfInts -> pairOfInts.key.equals(key.toLowerCase())).findFirst().orElse(new DayConfig.PairOfInts());
    }

}
