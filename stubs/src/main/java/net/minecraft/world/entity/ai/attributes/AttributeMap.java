// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made on demand from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    /**
     * Passes a no-op change hook; the game tracks changed attributes here for client syncing.
     */
    @Nullable public AttributeInstance m_22146_(Attribute a) { return attributes.computeIfAbsent(a, x -> supplier.m_22250_(i -> { }, x)); }
    public boolean m_22171_(Attribute a) { return attributes.get(a) != null || supplier.m_22258_(a); }
    public double m_22181_(Attribute a) { AttributeInstance i = attributes.get(a); return i != null ? i.m_22135_() : supplier.m_22245_(a); }
    public double m_22185_(Attribute a) { AttributeInstance i = attributes.get(a); return i != null ? i.m_22115_() : supplier.m_22253_(a); }
}
