package com.solsanor.mod.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/**
 * Named on/off flags kept for an entity (see IEntityData). Unset flags read as false.
 */
public class EntityFlags {
    private final Map<String, Boolean> flags = new HashMap<>();

    public boolean get(String key) {
        return flags.getOrDefault(key, false);
    }

    public void set(String key, boolean value) {
        flags.put(key, value);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        flags.forEach(tag::m_128379_);
        return tag;
    }

    public void load(CompoundTag tag) {
        flags.clear();
        for (String key : tag.m_128431_()) {
            flags.put(key, tag.m_128471_(key));
        }
    }
}
