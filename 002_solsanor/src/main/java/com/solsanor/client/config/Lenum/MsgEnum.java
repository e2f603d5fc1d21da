package com.solsanor.client.config.Lenum;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * NONE shares the key enum.solsanor.none with AttributeCompute.NONE, so both always show the same
 * translated text.
 */
public enum MsgEnum {
    NONE("none"),                // 无消息
    INFO("info"),      // 信息
    REMOVE_INFO("remove_info"),
    BLOOD_INFO_JOIN("blood_info_join"),
    BLOOD_INFO_EXT("blood_info_ext"), // 信息ext
    BLOOD_SLEEP("blood_sleep");
    private final String translationKey;

    // 构造函数
    MsgEnum(String translationKey) {
        this.translationKey = translationKey;
    }

    // 本地化名称的方法
    public MutableComponent getDisplayName() {
        return Component.m_237115_("enum.solsanor." + translationKey);
    }
}
