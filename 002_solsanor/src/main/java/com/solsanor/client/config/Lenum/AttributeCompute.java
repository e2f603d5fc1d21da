package com.solsanor.client.config.Lenum;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public enum AttributeCompute {
    ADD("add"),
    SUBTRACT("subtract"),
    MULTIPLY("multiply"),
    DIVIDE("divide"),
    NONE("none");

    private final String translationKey;

    // 构造函数
    AttributeCompute(String translationKey) {
        this.translationKey = translationKey;
    }

    // 本地化名称的方法
    public MutableComponent getDisplayName() {
        // DIVIDE, for example, looks up enum.solsanor.divide, so each key here needs a matching
        // lang entry.
        return Component.m_237115_("enum.solsanor." + translationKey);
    }
}
