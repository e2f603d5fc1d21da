/*
 * Defines three ranged attributes, registers them in Forge's attribute registry, and attaches them
 * to living entity types during attribute modification. The same static instances are used for
 * registering and for attaching, so both steps refer to identical objects.
 */
package com.solsanor.world.register;

import com.solsanor.mod.IMod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterEntityAttributes {

    /**
     * RangedAttribute takes a description id, default, minimum and maximum, so here the default is
     * 0 and the range is 0 to 512; the other two default to 4.
     */
    public static final Attribute XRAY_FOLLOW_RANGE = (new RangedAttribute("attribute.name.generic.xray_follow_range", 0.0D, 0.0D, 512.0D)).m_22084_(true);
    public static final Attribute BuildSpeed = (new RangedAttribute("attribute.name.generic.build_speed", 4D, 0.0D, 512.0D)).m_22084_(true);
    public static final Attribute BreakerSpeed = (new RangedAttribute("attribute.name.generic.breaker_speed", 4D, 0.0D, 512.0D)).m_22084_(true);

    public static void Regiister(){
        // The key "xray" differs from the description id's xray_follow_range.
        ForgeRegistries.ATTRIBUTES.register(IMod.SetKey("xray"),XRAY_FOLLOW_RANGE);
        ForgeRegistries.ATTRIBUTES.register(IMod.SetKey("build_speed"),BuildSpeed);
        ForgeRegistries.ATTRIBUTES.register(IMod.SetKey("breaker_speed"),BreakerSpeed);
    }

    /**
     * Each attribute is added to an entity type only when that type lacks it, so values already
     * present are kept and a repeated call adds nothing. XRAY uses an explicit 0.0, while the
     * other two take the value from m_22082_().
     */
    public static void RangeAttribute(EntityAttributeModificationEvent event){
        for(EntityType<? extends LivingEntity> entityType:event.getTypes()) {
            if (!event.has(entityType, XRAY_FOLLOW_RANGE)) {
                event.add(entityType, XRAY_FOLLOW_RANGE, 0.0D);
            }
            if (!event.has(entityType, BuildSpeed)) {
                event.add(entityType, BuildSpeed, BuildSpeed.m_22082_());
            }
            if (!event.has(entityType, BreakerSpeed)) {
                event.add(entityType, BreakerSpeed, BreakerSpeed.m_22082_());
            }
        }
    }
}
