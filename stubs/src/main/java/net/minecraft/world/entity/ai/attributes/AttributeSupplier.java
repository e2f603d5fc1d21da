// Stand-in for Minecraft's AttributeSupplier: the attributes (and base values) an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }
    private AttributeInstance getAttributeInstance(Attribute a) {
        AttributeInstance i = instances.get(a);
        // The message names the description id, where the game names the attribute's registry key.
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a.m_22087_());
        return i;
    }
    public double m_22245_(Attribute a) { return getAttributeInstance(a).m_22135_(); }
    public double m_22253_(Attribute a) { return getAttributeInstance(a).m_22115_(); }
    @Nullable public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute a) {
        AttributeInstance template = instances.get(a);
        if (template == null) return null;
        AttributeInstance i = new AttributeInstance(a, onDirty);
        i.m_22102_(template);
        return i;
    }
    public static Builder m_22244_() { return new Builder(); }
    public boolean m_22258_(Attribute a) { return instances.containsKey(a); }
    public Map<Attribute, AttributeInstance> instances() { return instances; }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();
        private boolean instanceFrozen;
        public Builder() { }
        public Builder(AttributeSupplier base) { builder.putAll(base.instances); }
        private AttributeInstance create(Attribute a) {
            AttributeInstance i = new AttributeInstance(a, x -> { if (instanceFrozen) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + a.m_22087_()); });
            builder.put(a, i);
            return i;
        }
        public Builder m_22266_(Attribute a) { create(a); return this; }
        public Builder m_22268_(Attribute a, double value) { create(a).m_22100_(value); return this; }
        public AttributeSupplier m_22265_() { instanceFrozen = true; return new AttributeSupplier(builder); }
    }
}
