// Stand-in for Cloth Config's TooltipListEntry: a plain field entry (text, list, colour, enum, dropdown).
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class TooltipListEntry<T> extends AbstractConfigListEntry<T> {
    public TooltipListEntry(Component fieldName, T value) {
        super(fieldName, value);
    }
}
