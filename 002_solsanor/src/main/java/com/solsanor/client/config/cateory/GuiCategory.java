/*
 * Builds the collapsed HUD subcategory from four GuiConfig arrays: double, boolean, int and string
 * entries. Before that subcategory is added, HudListCategory is given the same category to add its
 * own entries. Each field's label uses the configfile.solsanor.hud. prefix, starts at the current
 * value, resets to its default and saves back into the config. Inside the subcategory the order is
 * fixed: all doubles, then booleans, then ints, then strings.
 */
package com.solsanor.client.config.cateory;

import com.solsanor.client.config.cateory.list.HudListCategory;
import com.solsanor.client.config.data.GuiConfig;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.DoubleListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerListEntry;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.network.chat.Component;

public class GuiCategory {

    public static void CreateCategory(ConfigCategory config, ConfigEntryBuilder builder, GuiConfig guiConfig){
        //界面
        SubCategoryBuilder listEntries = builder.startSubCategory(Component.m_237115_("config.solsanor.gui"))
                .setTooltip(Component.m_237115_("config.solsanor.gui.desc"))
                .setExpanded(false);

        // Each kind gets its own list because each builder returns a different entry type.
        Collection<DoubleListEntry> toggles = new LinkedList<>();

        // All four loops cut the first 10 characters ("solsanor" plus a separator) from each key
        // to get the lang suffix.
        Arrays.stream(guiConfig.hud_double).forEach(pairOfIntsDouble -> {
            toggles.add(builder
                    .startDoubleField(Component.m_237115_("configfile.solsanor.hud."+pairOfIntsDouble.key.substring("solsanor".length()+1)), pairOfIntsDouble.value)
                    .setDefaultValue(pairOfIntsDouble.DefaultValue)
                    .setSaveConsumer(newValue -> guiConfig.getPairOfDouble(pairOfIntsDouble.key).value = newValue)
                    .build());
        });

        Collection<BooleanListEntry> toggles1 = new LinkedList<>();

        Arrays.stream(guiConfig.hud_boolean).forEach(pairOfIntsBoolean -> {
            toggles1.add(builder
                    .startBooleanToggle(Component.m_237115_("configfile.solsanor.hud."+pairOfIntsBoolean.key.substring("solsanor".length()+1)), pairOfIntsBoolean.value)
                    .setDefaultValue(pairOfIntsBoolean.DefaultValue)
                    .setSaveConsumer(newValue -> guiConfig.getPairOfBoolean(pairOfIntsBoolean.key).value = newValue)
                    .build());
        });

        Collection<IntegerListEntry> toggles2 = new LinkedList<>();

        Arrays.stream(guiConfig.hud_int).forEach(pairOfIntsInt -> {
            toggles2.add(builder
                    .startIntField(Component.m_237115_("configfile.solsanor.hud."+pairOfIntsInt.key.substring("solsanor".length()+1)), pairOfIntsInt.value)
                    .setDefaultValue(pairOfIntsInt.DefaultValue)
                    .setSaveConsumer(newValue -> guiConfig.getPairOfIntsInt(pairOfIntsInt.key).value = newValue)
                    .build());
        });

        Collection<AbstractConfigListEntry<?>> toggles3 = new LinkedList<>();

        Arrays.stream(guiConfig.hud_string).forEach(pairOfString -> {
            // A string entry whose current and default arrays both hold at most one item gets a
            // single text field; if either has two or more, a list editor is used instead. Value
            // {"a"} with default {} gets a text field, while value {"a","b"} gets a list.
            if(pairOfString.value.length <= 1 && pairOfString.DefaultValue.length <= 1){
                // An empty array shows as an empty string, so the field never reads index 0 of an
                // empty array.
                String currentValue = pairOfString.value.length > 0 ? pairOfString.value[0] : "";
                String defaultValue = pairOfString.DefaultValue.length > 0 ? pairOfString.DefaultValue[0] : "";
                toggles3.add(builder
                        .startStrField(Component.m_237115_("configfile.solsanor.hud."+pairOfString.key.substring("solsanor".length()+1)), currentValue)
                        .setDefaultValue(defaultValue)
                        .setSaveConsumer(newValue -> pairOfString.value = new String[]{newValue})
                        .build());
            }
            else{
                toggles3.add(builder
                        .startStrList(Component.m_237115_("configfile.solsanor.hud."+pairOfString.key.substring("solsanor".length()+1)), List.of(pairOfString.value))
                        .setDefaultValue(List.of(pairOfString.DefaultValue))
                        .setSaveConsumer(newValue -> guiConfig.getPairOfString(pairOfString.key).value =  newValue.toArray(new String[0]))
                        .build());
            }

        });

        // This runs before the subcategory below is built and added, so anything it adds to config
        // comes ahead of the HUD subcategory.
        HudListCategory.HudCategory(config,builder,guiConfig);

        listEntries.addAll(toggles);
        listEntries.addAll(toggles1);
        listEntries.addAll(toggles2);
        listEntries.addAll(toggles3);

        config.addEntry(listEntries.build());

    }

}
