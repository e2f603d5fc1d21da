// Stand-in for Minecraft's MobEffect: category, colour, attribute modifiers and the per-tick work of an effect.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    @Nullable private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    /** The vanilla work of each effect per applied tick: healing, poison, wither, instant health and damage, hunger. */
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Saturation does nothing per tick in this stub, while in Minecraft it restores a player's
        // food.
        if (this == MobEffects.f_19605_) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F); }
        else if (this == MobEffects.f_19614_) { if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F); }
        else if (this == MobEffects.f_19615_) entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
        else if ((this == MobEffects.f_19601_ && entity.m_6336_() != MobType.f_21641_) || (this == MobEffects.f_19602_ && entity.m_6336_() == MobType.f_21641_)) entity.m_5634_(Math.max(4 << amplifier, 0));
        else if ((this == MobEffects.f_19602_ && entity.m_6336_() != MobType.f_21641_) || (this == MobEffects.f_19601_ && entity.m_6336_() == MobType.f_21641_)) entity.m_6469_(entity.m_269291_().m_269425_(), (float) (6 << amplifier));
    }
    /**
     * The source, the indirect source and the health scale are ignored here, so a cloud's 0.5
     * still gives the full 4 << amplifier heal or 6 << amplifier damage as plain magic. Minecraft
     * scales by health and uses indirect magic damage when a source is given.
     */
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirect, LivingEntity entity, int amplifier, double health) { m_6742_(entity, amplifier); }
    public boolean m_6584_(int duration, int amplifier) {
        int k;
        if (this == MobEffects.f_19605_) k = 50 >> amplifier;
        else if (this == MobEffects.f_19614_) k = 25 >> amplifier;
        else if (this == MobEffects.f_19615_) k = 40 >> amplifier;
        else return this == MobEffects.f_19601_ || this == MobEffects.f_19602_ ? duration >= 1 : false;
        return k <= 0 || duration % k == 0;
    }
    public boolean m_8093_() { return this == MobEffects.f_19601_ || this == MobEffects.f_19602_ || this == MobEffects.f_19618_; }
    public String m_19481_() { if (descriptionId == null) descriptionId = "effect.minecraft." + MobEffects.idOf(this); return descriptionId; }
    public int m_19484_() { return color; }
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, op));
        return this;
    }
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) { AttributeInstance i = map.m_22146_(e.getKey()); if (i != null) i.m_22130_(e.getValue()); }
    }
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance i = map.m_22146_(e.getKey());
            if (i != null) { AttributeModifier m = e.getValue(); i.m_22130_(m); i.m_22125_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m_7048_(amplifier, m), m.m_22217_())); }
        }
        if (this == MobEffects.f_19616_ && entity.m_21223_() > entity.m_21233_()) entity.m_21153_(entity.m_21233_());
    }
    public double m_7048_(int amplifier, AttributeModifier modifier) { return modifier.m_22218_() * (amplifier + 1); }
    @Override public String toString() { return "MobEffect[" + MobEffects.idOf(this) + "]"; }
}
