// Stand-in for Minecraft's SynchedEntityData: an entity's synched values by id; a change tells the entity (onSyncedDataUpdated) and marks it dirty.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> items = new HashMap<>();
    private boolean isDirty;

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** A new accessor id for the class: one past the highest id its superclasses use. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ENTITY_ID_POOL.containsKey(clazz)) id = ENTITY_ID_POOL.get(clazz) + 1;
        else {
            int base = 0;
            Class<?> c = clazz;
            while (c != Entity.class && c != null) { c = c.getSuperclass(); if (ENTITY_ID_POOL.containsKey(c)) { base = ENTITY_ID_POOL.get(c) + 1; break; } }
            id = base;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        ENTITY_ID_POOL.put(clazz, id);
        return serializer.m_135021_(id);
    }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        // Unlike the game, this skips the checks that the id is at most 254 and the serializer is
        // registered.
        if (items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        items.put(key.m_135015_(), value);
    }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Unknown key " + key + " for " + entity);
        return (T) items.get(key.m_135015_());
    }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_276349_(key, value, false); }
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        if (force || !Objects.equals(value, items.get(key.m_135015_()))) {
            items.put(key.m_135015_(), key.m_135016_().m_7020_(value));
            entity.m_7350_(key);
            isDirty = true;
        }
    }
}
