/*
 * Turns enum constants into display text for config screens. MobSpawnType values go through lang
 * keys built from their lowercased names, and any other enum uses its own name with only the first
 * letter capitalized.
 */
package com.solsanor.client.config.Lenum;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.MobSpawnType;

public class MobSpawnTypeLocalization {
     // 获取枚举的本地化名称
     public static MutableComponent getLocalizedName(MobSpawnType type) {
        // 动态构建 Translation Key，统一格式
        return Component.m_237115_("enum.solsanor." + type.name().toLowerCase());
    }

    public static Component getNameProvider(Enum<?> value) {
        // MobSpawnType values use lang keys. NATURAL, for example, reads enum.solsanor.natural.
        if(value instanceof MobSpawnType mobSpawnType){
            return getLocalizedName(mobSpawnType);
        }
        // 将枚举名称转换为首字母大写的格式
        String enumName = value.name().toLowerCase();
        // BLOOD_MOON, for example, becomes Blood_moon: the rest is lowercased and underscores
        // stay.
        enumName = enumName.substring(0, 1).toUpperCase() + enumName.substring(1);
        return Component.m_237113_(enumName);
    }
}
