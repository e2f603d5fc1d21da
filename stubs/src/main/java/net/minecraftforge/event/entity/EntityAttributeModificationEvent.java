// Stand-in for Forge's EntityAttributeModificationEvent: a mod-bus event that adds attributes to the types that have suppliers (each addition replaces the type's supplier at once).
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType<? extends LivingEntity>> types = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public EntityAttributeModificationEvent() {
        DefaultAttributes.all().keySet().forEach(t -> types.add((EntityType<? extends LivingEntity>) t));
    }

    /**
     * Forge buffers additions in per-type builders and merges them after posting the event; this
     * stub stores a rebuilt supplier on every call.
     */
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        DefaultAttributes.put(type, new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type)).m_22268_(attribute, value).m_22265_());
    }
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) { add(type, attribute, attribute.m_22082_()); }
    public boolean has(EntityType<? extends LivingEntity> type, Attribute attribute) {
        AttributeSupplier s = DefaultAttributes.m_22297_(type);
        return s != null && s.m_22258_(attribute);
    }
    public List<EntityType<? extends LivingEntity>> getTypes() { return types; }
}
