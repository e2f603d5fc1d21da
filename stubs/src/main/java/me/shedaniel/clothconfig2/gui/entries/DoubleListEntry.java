// Stand-in for Cloth Config's DoubleListEntry: a Double field.
package me.shedaniel.clothconfig2.gui.entries;

import net.minecraft.network.chat.Component;

public class DoubleListEntry extends TooltipListEntry<Double> {
    public DoubleListEntry(Component fieldName, Double value) {
        super(fieldName, value);
    }
}
