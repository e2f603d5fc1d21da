// Stand-in for Cloth Config's ConfigCategory: a tab of the config screen with its entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class ConfigCategory {
    private final Component categoryKey;
    private final List<AbstractConfigListEntry> entries = new ArrayList<>();

    public ConfigCategory(Component categoryKey) {
        this.categoryKey = categoryKey;
    }

    public Component getCategoryKey() {
        return categoryKey;
    }

    public List<AbstractConfigListEntry> getEntries() {
        return entries;
    }

    public ConfigCategory addEntry(AbstractConfigListEntry entry) {
        entries.add(entry);
        return this;
    }
}
