// Stand-in for Cloth Config's ConfigEntryBuilder: starts the field builders.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.DoubleListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;
import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;
import me.shedaniel.clothconfig2.impl.builders.EnumSelectorBuilder;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class ConfigEntryBuilder {
    private Component resetButtonKey = Component.m_237115_("text.cloth-config.reset_value");

    public static ConfigEntryBuilder create() {
        return new ConfigEntryBuilder();
    }

    public Component getResetButtonKey() {
        return resetButtonKey;
    }

    public FieldBuilder<Integer, IntegerListEntry> startIntField(Component name, int value) {
        return new FieldBuilder<>(name, value, IntegerListEntry::new);
    }

    public FieldBuilder<Double, DoubleListEntry> startDoubleField(Component name, double value) {
        return new FieldBuilder<>(name, value, DoubleListEntry::new);
    }

    /**
     * Float, string, string-list and colour fields build a bare TooltipListEntry with no parsing,
     * range or format checks, unlike Cloth Config's typed entries.
     */
    public FieldBuilder<Float, TooltipListEntry<Float>> startFloatField(Component name, float value) {
        return new FieldBuilder<>(name, value, TooltipListEntry::new);
    }

    public FieldBuilder<Boolean, BooleanListEntry> startBooleanToggle(Component name, boolean value) {
        return new FieldBuilder<>(name, value, BooleanListEntry::new);
    }

    public FieldBuilder<String, TooltipListEntry<String>> startStrField(Component name, String value) {
        return new FieldBuilder<>(name, value, TooltipListEntry::new);
    }

    public FieldBuilder<List<String>, TooltipListEntry<List<String>>> startStrList(Component name, List<String> value) {
        return new FieldBuilder<>(name, value, TooltipListEntry::new);
    }

    /** An ARGB colour field. */
    public FieldBuilder<Integer, TooltipListEntry<Integer>> startAlphaColorField(Component name, int value) {
        return new FieldBuilder<>(name, value, TooltipListEntry::new);
    }

    public FieldBuilder<Integer, IntegerSliderEntry> startIntSlider(Component name, int value, int min, int max) {
        return new FieldBuilder<>(name, value, (n, v) -> new IntegerSliderEntry(n, min, max, v));
    }

    public <T extends Enum<?>> EnumSelectorBuilder<T> startEnumSelector(Component name, Class<T> type, T value) {
        return new EnumSelectorBuilder<>(name, type, value);
    }

    public <T> DropdownMenuBuilder<T> startDropdownMenu(Component name, DropdownMenuBuilder.TopCellElementBuilder<T> topCell,
                                                        DropdownMenuBuilder.CellCreatorBuilder<T> cellCreator) {
        // cellCreator is passed on but never used here; Cloth Config builds the choice cells from
        // it.
        return new DropdownMenuBuilder<>(name, topCell, cellCreator);
    }

    public SubCategoryBuilder startSubCategory(Component name) {
        return new SubCategoryBuilder(name);
    }

    public SubCategoryBuilder startSubCategory(Component name, List<AbstractConfigListEntry> entries) {
        return new SubCategoryBuilder(name, entries);
    }
}
