// Stand-in for Cloth Config's MultiElementListEntry: one object edited through several entries; saving saves each.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class MultiElementListEntry<T> extends TooltipListEntry<T> {
    private final List<AbstractConfigListEntry<?>> entries;
    private boolean expanded;

    public MultiElementListEntry(Component categoryName, T object, List<AbstractConfigListEntry<?>> entries, boolean defaultExpanded) {
        super(categoryName, object);
        this.entries = entries;
        this.expanded = defaultExpanded;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void save() {
        entries.forEach(AbstractConfigListEntry::save);
        super.save();
    }
}
