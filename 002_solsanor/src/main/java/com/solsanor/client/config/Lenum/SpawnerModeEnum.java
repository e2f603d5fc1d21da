package com.solsanor.client.config.Lenum;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public enum SpawnerModeEnum {
    BLOOD_MOON("blood_moon"),   // 血月模式
    CORRUPTED_TIDE("corrupted_tide"), // 腐化潮模式
    CRAZY_MOON("crazy_moon");   // 疯狂之月模式

    private final String translationKey;

    // 构造函数
    SpawnerModeEnum(String translationKey) {
        this.translationKey = translationKey;
    }

    // 本地化名称的方法
    public MutableComponent getDisplayName() {
        // CRAZY_MOON reads enum.solsanor.crazy_moon. These keys share one namespace with every
        // other enum in this package.
        return Component.m_237115_("enum.solsanor." + translationKey);
    }
}
