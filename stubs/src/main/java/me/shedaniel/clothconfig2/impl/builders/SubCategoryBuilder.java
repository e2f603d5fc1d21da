// Stand-in for Cloth Config's SubCategoryBuilder: the entries of a collapsible group.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class SubCategoryBuilder extends ArrayList<AbstractConfigListEntry> {
    private final Component fieldName;
    private boolean expanded;
    private Component[] tooltip;

    public SubCategoryBuilder(Component fieldName) {
        this.fieldName = fieldName;
    }

    public SubCategoryBuilder(Component fieldName, Collection<AbstractConfigListEntry> entries) {
        super(entries);
        this.fieldName = fieldName;
    }

    public SubCategoryBuilder setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public SubCategoryBuilder setTooltip(Component... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public SubCategoryListEntry build() {
        SubCategoryListEntry entry = new SubCategoryListEntry(fieldName, new ArrayList<>(this), expanded);
        Component[] t = tooltip;
        entry.setTooltipSupplier(() -> Optional.ofNullable(t));
        return entry;
    }
}
