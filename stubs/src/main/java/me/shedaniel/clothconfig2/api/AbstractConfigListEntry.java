// Stand-in for Cloth Config's AbstractConfigListEntry: an entry that sits in a category's list.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> extends AbstractConfigEntry<T> {
    protected AbstractConfigListEntry(Component fieldName, T value) {
        super(fieldName, value);
    }
}
