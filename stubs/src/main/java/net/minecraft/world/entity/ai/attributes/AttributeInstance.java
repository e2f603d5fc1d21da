// Stand-in for Minecraft's AttributeInstance: base value plus modifiers, computed as the game does (add, multiply base, multiply total).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifierById = new LinkedHashMap<>();
    private final Set<AttributeModifier> permanentModifiers = new HashSet<>();
    private double baseValue;
    private boolean dirty = true;
    private double cachedValue;
    private final Consumer<AttributeInstance> onDirty;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) { this.attribute = attribute; this.onDirty = onDirty; this.baseValue = attribute.m_22082_(); }
    public double m_22115_() { return baseValue; }
    public void m_22100_(double value) { if (value != baseValue) { baseValue = value; setDirty(); } }
    /**
     * Builds a new set on each call, so adding to or removing from it changes nothing; Minecraft
     * returns the instance's own set for the operation.
     */
    public Set<AttributeModifier> m_22116_(AttributeModifier.Operation op) { Set<AttributeModifier> s = new HashSet<>(); for (AttributeModifier m : modifierById.values()) if (m.m_22217_() == op) s.add(m); return s; }
    public boolean m_22109_(AttributeModifier m) { return modifierById.get(m.m_22209_()) != null; }
    private void addModifier(AttributeModifier m) {
        if (modifierById.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        setDirty();
    }
    public void m_22118_(AttributeModifier m) { addModifier(m); }
    public void m_22125_(AttributeModifier m) { addModifier(m); permanentModifiers.add(m); }
    protected void setDirty() { dirty = true; if (onDirty != null) onDirty.accept(this); }
    public void m_22130_(AttributeModifier m) { modifierById.remove(m.m_22209_()); permanentModifiers.remove(m); setDirty(); }
    public double m_22135_() { if (dirty) { cachedValue = calculateValue(); dirty = false; } return cachedValue; }
    private double calculateValue() {
        double base = baseValue;
        for (AttributeModifier m : m_22116_(AttributeModifier.Operation.ADDITION)) base += m.m_22218_();
        double total = base;
        for (AttributeModifier m : m_22116_(AttributeModifier.Operation.MULTIPLY_BASE)) total += base * m.m_22218_();
        for (AttributeModifier m : m_22116_(AttributeModifier.Operation.MULTIPLY_TOTAL)) total *= 1.0 + m.m_22218_();
        return attribute.m_6740_(total);
    }
    public void m_22102_(AttributeInstance other) { baseValue = other.baseValue; modifierById.clear(); modifierById.putAll(other.modifierById); permanentModifiers.clear(); permanentModifiers.addAll(other.permanentModifiers); setDirty(); }
}
