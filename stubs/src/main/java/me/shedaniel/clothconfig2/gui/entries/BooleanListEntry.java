// Stand-in for Cloth Config's BooleanListEntry: a Boolean field.
package me.shedaniel.clothconfig2.gui.entries;

import net.minecraft.network.chat.Component;

public class BooleanListEntry extends TooltipListEntry<Boolean> {
    public BooleanListEntry(Component fieldName, Boolean value) {
        super(fieldName, value);
    }
}
