/*
 * Builds a collapsed subcategory with one integer field for each entry in DayConfig.days, then
 * adds it to the given category. Each field starts at the entry's Day, resets to its DefaultValue,
 * and on save writes back to the entry found by getPairOfInts with the same key.
 */
package com.solsanor.client.config.cateory;

import com.solsanor.client.config.data.DayConfig;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.IntegerListEntry;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.network.chat.Component;

public class DayCategory {

    public static void CreateCategory(ConfigCategory config, ConfigEntryBuilder builder, DayConfig dayConfig){

        SubCategoryBuilder listEntries = builder.startSubCategory(Component.m_237115_("config.solsanor.day"))
                .setTooltip(Component.m_237115_("config.solsanor.day.desc"))
                .setExpanded(false);

        Collection<IntegerListEntry> toggles = new LinkedList<>();

        // Each key loses its first 10 characters, "solsanor" plus one separator, to form the lang
        // suffix. A key shorter than 10 characters throws.
        Arrays.stream(dayConfig.days).forEach(pairOfInts -> {
            toggles.add(builder
                    .startIntField(Component.m_237115_("configfile.solsanor.day."+pairOfInts.key.substring("solsanor".length()+1)), pairOfInts.Day)
                    .setDefaultValue(pairOfInts.DefaultValue)
                    .setSaveConsumer(newValue -> dayConfig.getPairOfInts(pairOfInts.key).Day = newValue)
                    .build());
        });


        listEntries.addAll(toggles);

        // The fields must be added before build(), since only the built subcategory reaches the
        // screen.
        config.addEntry(listEntries.build());

    }

}
