/*
 * Declares the AutoConfig data class for mob-effect rules, whose effects array starts empty so
 * only entries in the saved config take part. Each entry groups a day range, timing values, level,
 * display flags, a MobEffectEnum mode, entity names, an effect registry name and block ids.
 */
package com.solsanor.client.config.data;

import com.solsanor.client.config.Lenum.MobEffectEnum;

import java.util.List;
import java.util.Objects;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

@Config(name = "solsanor\\endofdays-mob-effects")
public class MobEffectConfig implements ConfigData {
    @ConfigEntry.Category("acquisition1")
    public effect[] effects = new effect[]{};

    public static class effect {
        /**
         * key has no access modifier, so only code in this package can read it directly.
         */
        String key;
        public int day;
        public int maxday;
        public int maxtime;
        public int level;
        public boolean show;
        public int ticks;
        public MobEffectEnum mobEffect;
        public String[] RegisterName;
        public String EffectName;
        public boolean isAmbient;
        public String[] BlockID;

        public effect(String key, int day, int maxday, int maxtime, int level, boolean show, int ticks, MobEffectEnum mobEffect, String[] RegisterName, String EffectName, boolean isAmbient, String[] BlockID) {
            this.key = key;
            this.day = day;
            this.maxday = maxday;
            this.maxtime = maxtime;
            this.level = level;
            this.show = show;
            this.ticks = ticks;
            this.mobEffect = mobEffect;
            this.RegisterName = RegisterName;
            this.isAmbient = isAmbient;
            this.EffectName = EffectName;
            this.BlockID = BlockID;
        }

        /**
         * key effect.1, day 16 to maxday 32, maxtime -1, ticks 12500. The effect name is the Forge
         * registry key of a vanilla effect, or an empty string when the registry has no key for
         * it. BlockID becomes a one-element array holding an empty string, not an empty array.
         */
        public effect() {
            this("effect.1", 16, 32, -1, 1, true, 12500, MobEffectEnum.TYPE_NONE_DAY, new String[]{
                            "minecraft:zombie"},
                    ForgeRegistries.MOB_EFFECTS.getKey(MobEffects.f_19597_) == null ? "" : Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getKey(MobEffects.f_19597_)).toString(),
                    false,
                    List.of("").toArray(new String[0])
            );
        }

    }
}
