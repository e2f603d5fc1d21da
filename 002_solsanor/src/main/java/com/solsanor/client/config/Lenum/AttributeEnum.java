package com.solsanor.client.config.Lenum;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * The key string picks the lang entry, not the constant name. XRAY_FOLLOW_RANGE reads
 * enum.solsanor.xray_follow_range, so changing a key needs a matching lang change.
 */
public enum AttributeEnum {
    BUILD_SPEED("build_speed"),                 // 建造速度
    BREAKER_SPEED("breaker_speed"),             // 破坏速度
    ARMOR("armor"),                             // 盔甲   
    HEALTH("health"),                           // 生命值
    ATTACK_SPEED("attack_speed"),               // 攻击速度      
    ATTACK_DAMAGE("attack_damage"),             // 攻击伤害
    MOVE_SPEED("move_speed"),                   // 移动速度
    XRAY_FOLLOW_RANGE("xray_follow_range"),     // X射线跟随范围
    FOLLOW_RANGE("follow_range");               // 跟随范围

    private final String translationKey;

    // 构造函数
    AttributeEnum(String translationKey) {
        this.translationKey = translationKey;
    }

    // 本地化名称的方法
    public MutableComponent getDisplayName() {
        return Component.m_237115_("enum.solsanor." + translationKey);
    }
}
