package com.solsanor.client.config.Lenum;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Lang keys come from these strings, not the constant names, so BLOOD_ALL_PLAYER_POS reads
 * enum.solsanor.blood_all_player_pos.
 */
public enum SpawnerInfoEnum {
    ALL("all"),                 // 全部生物
    RANDOM("random"),           // 随机
    ALL_PLAYER_POS("all_player_pos"), // 玩家所在全部生物
    BLOOD_ALL_POS("blood_all_pos"), // 生物嗜血全部生物
    BLOOD_ALL_PLAYER_POS("blood_all_player_pos"), //玩家所在生物嗜血全部生物
    RANDOM_TICK("random_tick");
    private final String translationKey;

    // 构造函数
    SpawnerInfoEnum(String translationKey) {
        this.translationKey = translationKey;
    }

    // 本地化名称的方法
    public MutableComponent getDisplayName() {
        return Component.m_237115_("enum.solsanor." + translationKey);
    }
}
