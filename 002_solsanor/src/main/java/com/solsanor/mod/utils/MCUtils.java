package com.solsanor.mod.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Small helpers over Minecraft calls.
 */
public class MCUtils {
    /**
     * Sets the attribute's base value on the entity. An entity without that attribute is left
     * unchanged. For max health, an entity at full health stays at full health, and health is
     * kept within a lowered maximum.
     */
    public static void setAttributeValue(LivingEntity entity, Attribute attribute, double value) {
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance != null) {
            boolean wasFull = entity.m_21223_() >= entity.m_21233_();
            instance.m_22100_(value);
            if (attribute == Attributes.f_22276_ && wasFull || entity.m_21223_() > entity.m_21233_()) {
                entity.m_21153_(entity.m_21233_());
            }
        }
    }
}
