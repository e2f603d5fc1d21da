// Stand-in for Cloth Config's SubCategoryListEntry: a collapsible group of entries; saving saves each.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class SubCategoryListEntry extends TooltipListEntry<List<AbstractConfigListEntry>> {
    private final boolean expanded;

    public SubCategoryListEntry(Component categoryName, List<AbstractConfigListEntry> entries, boolean defaultExpanded) {
        super(categoryName, entries);
        this.expanded = defaultExpanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void save() {
        for (AbstractConfigListEntry entry : getValue()) {
            entry.save();
        }
    }
}
