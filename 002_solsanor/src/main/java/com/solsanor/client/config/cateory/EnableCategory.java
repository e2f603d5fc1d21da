/*
 * Builds a collapsed subcategory with one on/off toggle for each entry in EnableConfig.enable_set,
 * then adds it to the given category. Each toggle starts at the entry's value, resets to its
 * DefaultValue, and on save writes back to the entry found by getPairOfBoolean with the same key.
 */
package com.solsanor.client.config.cateory;

import com.solsanor.client.config.data.EnableConfig;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.network.chat.Component;

public class EnableCategory {

    public static void CreateCategory(ConfigCategory config, ConfigEntryBuilder builder, EnableConfig enableConfig){


        // setExpanded(false) makes the group start folded, so users open it to see the toggles.
        SubCategoryBuilder listEntries = builder.startSubCategory(Component.m_237115_("config.solsanor.enable"))
                .setTooltip(Component.m_237115_("config.solsanor.enable.desc"))
                .setExpanded(false);

        Collection<BooleanListEntry> toggles = new LinkedList<>();

        // The same prefix rule applies here: "solsanor" and one separator are cut, so a key under
        // 10 characters throws.
        Arrays.stream(enableConfig.enable_set).forEach(pairOfInts -> {
            toggles.add(builder
                    .startBooleanToggle(Component.m_237115_("configfile.solsanor.enable."+pairOfInts.key.substring("solsanor".length()+1)), pairOfInts.value)
                    .setDefaultValue(pairOfInts.DefaultValue)
                    .setSaveConsumer(newValue -> enableConfig.getPairOfBoolean(pairOfInts.key).value = newValue)
                    .build());
        });


        listEntries.addAll(toggles);

        // Toggles are added before build(), since the built subcategory is what gets added to the
        // screen.
        config.addEntry(listEntries.build());

    }

}
