/*
 * Raises or replaces a zombie's attributes from config once the world's end-day count reaches the
 * evolve day from DayConfig. setAttribute walks the configured entries in array order, keeps those
 * whose day window contains the current day, computes a value for each with ComputeAttribute and
 * writes it through MCUtils.setAttributeValue. Most types add the computed value to the current
 * one, with the day count as the first operand. Breaker and build speed instead use the current
 * value as the first operand and overwrite it with the result. Zombified piglins are never
 * changed.
 */
package com.solsanor.events.functions;

import com.solsanor.client.config.Lenum.AttributeCompute;
import com.solsanor.client.config.data.AttributeConfig;
import com.solsanor.client.config.data.DayConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.GameOveral;
import com.solsanor.mod.utils.MCUtils;
import com.solsanor.world.register.RegisterEntityAttributes;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;

import org.jetbrains.annotations.Nullable;

public class AttributeSets {
    /**
     * Each call adds its bonuses again on top of the current values, so calling it twice for one
     * zombie applies them twice; entries of the same type also stack in array order.
     */
    public static void setAttribute(AttributeConfig attributeConfig, Zombie zombie, DayConfig dayConfig){
        // The day count is read fresh at every check; nothing happens before the evolve day or for
        // ZombifiedPiglin instances, which are Zombie subclasses.
        if (GameOveral.OveralData.getEndDayTime() >= dayConfig.getPairOfInts(IMod.SetKey("mobs_evolve_Day")).Day && !(zombie instanceof ZombifiedPiglin)) {
            for(int i = 0;i<attributeConfig.attribute.length;i++) {
                // Both bounds are inclusive: an entry with day 5 and invalidDay 10 applies on days
                // 5 through 10 and not on day 11.
                if (GameOveral.OveralData.getEndDayTime() >= attributeConfig.attribute[i].day && GameOveral.OveralData.getEndDayTime() <= attributeConfig.attribute[i].invalidDay) {
                    switch (attributeConfig.attribute[i].type) {
                        case HEALTH: {
                            // The day count, widened to Double, is the first operand, so under
                            // ADD, SUBTRACT, MULTIPLY or DIVIDE a configured value that is not a
                            // Double yields null and this entry is skipped.
                            Double value = ComputeAttribute(attributeConfig.attribute[i].compute,(double)GameOveral.OveralData.getEndDayTime(),attributeConfig.attribute[i].value);
                            if (value != null && zombie.m_21051_(Attributes.f_22276_) != null) {
                                // Example: on day 10 with ADD and value 2.0 the bonus is 12.0, so
                                // a zombie at 20 health is set to 32; with NONE it would be set to
                                // 22.
                                MCUtils.setAttributeValue(zombie, Attributes.f_22276_,zombie.m_21133_(Attributes.f_22276_) + value);
                            }
                        }
                        break;
                        case ATTACK_DAMAGE: {
                            Double damagevalue = ComputeAttribute(attributeConfig.attribute[i].compute,(double)GameOveral.OveralData.getEndDayTime(),attributeConfig.attribute[i].value);
                            if (damagevalue != null && zombie.m_21051_(Attributes.f_22281_) != null) {
                                MCUtils.setAttributeValue(zombie, Attributes.f_22281_,zombie.m_21133_(Attributes.f_22281_) + damagevalue);
                            }
                        }
                        break;
                        case ATTACK_SPEED: {
                            Double attackSpeedvalue = ComputeAttribute(attributeConfig.attribute[i].compute,(double)GameOveral.OveralData.getEndDayTime(),attributeConfig.attribute[i].value);
                            if (attackSpeedvalue != null && zombie.m_21051_(Attributes.f_22283_) != null) {
                                MCUtils.setAttributeValue(zombie, Attributes.f_22283_,zombie.m_21133_(Attributes.f_22283_) + attackSpeedvalue);
                            }
                        }
                        break;
                        case ARMOR: {
                            Double Armorvalue = ComputeAttribute(attributeConfig.attribute[i].compute,(double)GameOveral.OveralData.getEndDayTime(),attributeConfig.attribute[i].value);
                            if (Armorvalue != null && zombie.m_21051_(Attributes.f_22284_)!= null){
                                MCUtils.setAttributeValue(zombie, Attributes.f_22284_,zombie.m_21133_(Attributes.f_22284_) + Armorvalue);
                            }
                        }
                        break;
                        case BREAKER_SPEED: {
                            // Here the first operand is the current breaker speed, not the day;
                            // the lookup is tested first so the value is read only when the zombie
                            // has this attribute.
                            Double breakerSpeedvalue = zombie.m_21051_(RegisterEntityAttributes.BreakerSpeed) == null ? null : ComputeAttribute(attributeConfig.attribute[i].compute,zombie.m_21133_(RegisterEntityAttributes.BreakerSpeed),attributeConfig.attribute[i].value);
                            if (breakerSpeedvalue!=null && zombie.m_21051_(RegisterEntityAttributes.BreakerSpeed) != null) {
                                // The result replaces the value instead of being added: a speed of
                                // 1.0 with MULTIPLY and 1.5 becomes 1.5, and a second matching
                                // entry multiplies again to 2.25.
                                MCUtils.setAttributeValue(zombie,RegisterEntityAttributes.BreakerSpeed,breakerSpeedvalue);
                            }
                        }
                        break;
                        case BUILD_SPEED: {
                            // Same pattern as breaker speed: the current build speed goes in and
                            // the result is written back as the new value.
                            Double buildSpeedvalue = zombie.m_21051_(RegisterEntityAttributes.BuildSpeed) == null ? null : ComputeAttribute(attributeConfig.attribute[i].compute,zombie.m_21133_(RegisterEntityAttributes.BuildSpeed) ,attributeConfig.attribute[i].value);
                            if (buildSpeedvalue!=null && zombie.m_21051_(RegisterEntityAttributes.BuildSpeed) != null) {
                                MCUtils.setAttributeValue(zombie,RegisterEntityAttributes.BuildSpeed,buildSpeedvalue);
                            }
                        }
                        break;
                        case MOVE_SPEED: {
                            Double moveSpeedvalue = ComputeAttribute(attributeConfig.attribute[i].compute,(double)GameOveral.OveralData.getEndDayTime(),attributeConfig.attribute[i].value);
                            if (moveSpeedvalue!=null && zombie.m_21051_(Attributes.f_22279_) != null) {
                                MCUtils.setAttributeValue(zombie,Attributes.f_22279_,zombie.m_21133_(Attributes.f_22279_) + moveSpeedvalue);
                            }
                        }
                        break;
                        case FOLLOW_RANGE: {
                            Double FOLLOW_RANGEvalue = ComputeAttribute(attributeConfig.attribute[i].compute,(double)GameOveral.OveralData.getEndDayTime(),attributeConfig.attribute[i].value);
                            if (FOLLOW_RANGEvalue!=null && zombie.m_21051_(Attributes.f_22277_) != null) {
                                MCUtils.setAttributeValue(zombie,Attributes.f_22277_,zombie.m_21133_(Attributes.f_22277_) + FOLLOW_RANGEvalue);
                            }
                        }
                        break;
                        case XRAY_FOLLOW_RANGE:{
                            Double XRAY_FOLLOW_RANGEvalue = ComputeAttribute(attributeConfig.attribute[i].compute,(double)GameOveral.OveralData.getEndDayTime(),attributeConfig.attribute[i].value);
                            // Tests the mod-registered attribute, so a zombie without it is left
                            // unchanged.
                            if (XRAY_FOLLOW_RANGEvalue!=null && zombie.m_21051_(RegisterEntityAttributes.XRAY_FOLLOW_RANGE)!= null) {
                                MCUtils.setAttributeValue(zombie,RegisterEntityAttributes.XRAY_FOLLOW_RANGE,zombie.m_21133_(RegisterEntityAttributes.XRAY_FOLLOW_RANGE) + XRAY_FOLLOW_RANGEvalue);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }
    // Combines both operands when they share a numeric type; NONE yields the configured value, mismatches yield null
    @SuppressWarnings("unchecked")
    private static <T> T ComputeAttribute(AttributeCompute compute, @Nullable T base ,@Nullable T operand){
        // Operators are compared through equals on compute, so a null compute throws here before
        // any operand is looked at.
        if (compute.equals(AttributeCompute.ADD)){
            // Both operands must be the same boxed type; a Double base with an Integer operand
            // falls through every branch to the final null.
            if (base instanceof Double baseDouble && operand instanceof Double operandDouble){
                Double datas = baseDouble + operandDouble;
                return (T) datas;
            }else if (base instanceof Integer baseInt && operand instanceof Integer operandInt){
                Integer datas = baseInt + operandInt;
                return (T) datas;
            }else if (base instanceof Float baseFloat && operand instanceof Float operandFloat){
                Float datas = baseFloat + operandFloat;
                return (T) datas;
            }
        }else if (compute.equals(AttributeCompute.MULTIPLY)){
            if (base instanceof Double baseDouble && operand instanceof Double operandDouble){
                Double datas = baseDouble * operandDouble;
                return (T) datas;
            }else if (base instanceof Integer baseInt && operand instanceof Integer operandInt){
                Integer datas = baseInt * operandInt;
                return (T) datas;
            }else if (base instanceof Float baseFloat && operand instanceof Float operandFloat){
                Float datas = baseFloat * operandFloat;
                return (T) datas;
            }
        }else if (compute.equals(AttributeCompute.DIVIDE)){
            if (base instanceof Double baseDouble && operand instanceof Double operandDouble){
                // Double division by zero gives infinity or NaN rather than throwing, and that
                // value is then added to the attribute.
                Double datas = baseDouble / operandDouble;
                return (T) datas;
            }else if (base instanceof Integer baseInt && operand instanceof Integer operandInt){
                // Integer division truncates toward zero, so 7 / 2 gives 3, and a zero operand
                // throws ArithmeticException.
                Integer datas = baseInt / operandInt;
                return (T) datas;
            }else if (base instanceof Float baseFloat && operand instanceof Float operandFloat){
                Float datas = baseFloat / operandFloat;
                return (T) datas;
            }
        }else if (compute.equals(AttributeCompute.SUBTRACT)){
            if (base instanceof Double baseDouble && operand instanceof Double operandDouble){
                Double datas = baseDouble - operandDouble;
                return (T) datas;
            }else if (base instanceof Integer baseInt && operand instanceof Integer operandInt){
                Integer datas = baseInt - operandInt;
                return (T) datas;
            }else if (base instanceof Float baseFloat && operand instanceof Float operandFloat){
                Float datas = baseFloat - operandFloat;
                return (T) datas;
            }
        }else if (compute.equals(AttributeCompute.NONE)){
            // NONE ignores the first operand, so the configured base is returned even when it is
            // null.
            return operand;
        }
        // Reached for mismatched or null operands under the four arithmetic operators and for any
        // operator not checked above; the callers treat null as skip.
        return null;
    }

}
