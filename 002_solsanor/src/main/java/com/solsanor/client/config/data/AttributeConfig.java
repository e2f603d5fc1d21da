/*
 * Defines the attribute section of a Cloth AutoConfig config as one array of Attribute records.
 * Each record pairs an AttributeEnum type with a day range (day to invalidDay), a numeric value
 * and an AttributeCompute mode. The array initializer supplies the defaults used when no saved
 * data exists, and loaded data replaces them. Elements are built by one of three constructors, and
 * the no-arg one delegates to the six-argument one.
 */
package com.solsanor.client.config.data;

import com.solsanor.client.config.Lenum.AttributeCompute;
import com.solsanor.client.config.Lenum.AttributeEnum;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import org.jetbrains.annotations.Nullable;

@Config(name = "solsanor\\endofdays-attribute")
public class AttributeConfig implements ConfigData {

    /**
     * The MOVE_SPEED defaults split days 20 to 100 into back-to-back bands (20–30, 31–40, up to
     * 91–100), with the value rising from 0.005 to 0.035. BUILD_SPEED is split at 80: 61–80 uses
     * 1.5 and 81–100 uses 2.0. No two default bands of the same type overlap. Every default entry
     * passes an empty title through the seven-argument constructor.
     */
    @ConfigEntry.Category("acquisition1")
    @Comment("Don't modify non-custom keys, otherwise those config can't be load")
    public Attribute[] attribute =
            {
                new Attribute("attack_damage","", AttributeEnum.ATTACK_DAMAGE,10,100,0.1, AttributeCompute.MULTIPLY),
                    new Attribute("attack_speed","", AttributeEnum.ATTACK_SPEED,1,100,1.5,AttributeCompute.NONE),
                    new Attribute("armor", "",AttributeEnum.ARMOR,10,100,0.25,AttributeCompute.MULTIPLY),
                    new Attribute("health", "", AttributeEnum.HEALTH,10,100,0.3,AttributeCompute.MULTIPLY),
                    new Attribute("build_1", "", AttributeEnum.BUILD_SPEED,61,80,1.5,AttributeCompute.NONE),
                    new Attribute("build_2", "", AttributeEnum.BUILD_SPEED,81,100,2.0,AttributeCompute.NONE),
                    new Attribute("breaker_1", "", AttributeEnum.BREAKER_SPEED,81,100,2.0,AttributeCompute.NONE),
                    new Attribute("follow", "", AttributeEnum.FOLLOW_RANGE,10,100,128.0, AttributeCompute.NONE),
                    new Attribute("xray_follow", "", AttributeEnum.XRAY_FOLLOW_RANGE,30,100,32.0, AttributeCompute.NONE),
                    new Attribute("move_speed_1", "", AttributeEnum.MOVE_SPEED,20,30,0.005, AttributeCompute.NONE),
                    new Attribute("move_speed_2", "", AttributeEnum.MOVE_SPEED,31,40,0.008, AttributeCompute.NONE),
                    new Attribute("move_speed_3", "", AttributeEnum.MOVE_SPEED,41,50,0.011, AttributeCompute.NONE),
                    new Attribute("move_speed_4", "", AttributeEnum.MOVE_SPEED,51,60,0.015, AttributeCompute.NONE),
                    new Attribute("move_speed_5", "", AttributeEnum.MOVE_SPEED,61,70,0.02, AttributeCompute.NONE),
                    new Attribute("move_speed_6", "", AttributeEnum.MOVE_SPEED,71,80,0.025, AttributeCompute.NONE),
                    new Attribute("move_speed_7", "", AttributeEnum.MOVE_SPEED,81,90,0.03, AttributeCompute.NONE),
                    new Attribute("move_speed_8", "", AttributeEnum.MOVE_SPEED,91,100,0.035, AttributeCompute.NONE)

            };
    /**
     * One entry of the attribute table. Its fields are public and mutable so the config serializer
     * can read and write them directly.
     */
    public static class Attribute{

        public String title;
        public String key;
        public AttributeEnum type;
        /**
         * First day of the entry's range. In every default entry, day is no greater than
         * invalidDay.
         */
        public int day ;
        public int invalidDay;
        public double value;
        public AttributeCompute compute;

        /**
         * Sets title to an empty string rather than null, unlike the seven-argument form.
         */
        public Attribute(String key, AttributeEnum type, int day, int invalidDay, double value, AttributeCompute compute) {
            this.key = key;
            this.type = type;
            this.day = day;
            this.invalidDay = invalidDay;
            this.value = value;
            this.compute = compute;
            this.title="";
        }

        /**
         * The argument order is key, then title, so swapping them stores the wrong strings without
         * error. A null title is stored as null.
         */
        public Attribute(String key, @Nullable String title, AttributeEnum type, int day, int invalidDay, double value, AttributeCompute compute) {
            this.key = key;
            this.type = type;
            this.day = day;
            this.invalidDay = invalidDay;
            this.value = value;
            this.compute = compute;
            this.title=title;
        }

        /**
         * Serializers that build objects reflectively need this no-arg form. It yields key
         * "acquisition1" and type BUILD_SPEED over days 1 to 10, with value 0.01 and compute mode
         * NONE.
         */
        public Attribute() {
            this("acquisition1", "", AttributeEnum.BUILD_SPEED,1,10,0.01,AttributeCompute.NONE);
        }
    }
}
