/*
 * Builds the collapsed spawner subcategory from three SpawnerConfig arrays: double, boolean and
 * int entries. Before that subcategory is added, SpawnerListCategory adds its sections to the same
 * category. Labels are configfile.solsanor.spawner. plus each key with its first 10 characters
 * removed, so a key shorter than 10 characters throws. Each entry saves back through the matching
 * SpawnerConfig lookup by key.
 */
package com.solsanor.client.config.cateory;

import com.solsanor.client.config.cateory.list.SpawnerListCategory;
import com.solsanor.client.config.data.SpawnerConfig;
import com.solsanor.mod.IMod;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.DoubleListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.network.chat.Component;

public class SpawnerCategory {

    public static void CreateCategory(ConfigCategory config, ConfigEntryBuilder builder, SpawnerConfig spawnerConfig){

        // Unlike the other subcategories, this one sets no tooltip.
        SubCategoryBuilder listEntries = builder.startSubCategory(Component.m_237115_("config.solsanor.spawner"))
                .setExpanded(false);

        Collection<DoubleListEntry> toggles = new LinkedList<>();

        Arrays.stream(spawnerConfig.spawner_double).forEach(pairOfIntsDouble -> {
            toggles.add(builder
                    .startDoubleField(Component.m_237115_("configfile.solsanor.spawner."+pairOfIntsDouble.key.substring("solsanor".length()+1)), pairOfIntsDouble.value)
                    .setDefaultValue(pairOfIntsDouble.DefaultValue)
                    .setSaveConsumer(newValue -> spawnerConfig.getPairOfDoubles(pairOfIntsDouble.key).value = newValue)
                    .build());
        });

        Collection<BooleanListEntry> toggles1 = new LinkedList<>();

        Arrays.stream(spawnerConfig.spawner_boolean).forEach(pairOfIntsBoolean -> {
            toggles1.add(builder
                    .startBooleanToggle(Component.m_237115_("configfile.solsanor.spawner."+pairOfIntsBoolean.key.substring("solsanor".length()+1)), pairOfIntsBoolean.value)
                    .setDefaultValue(pairOfIntsBoolean.DefaultValue)
                    .setSaveConsumer(newValue -> spawnerConfig.getPairOfBoolean(pairOfIntsBoolean.key).value = newValue)
                    .build());
        });

        Collection<IntegerListEntry> toggles2 = new LinkedList<>();
        // The slider has a different entry type from the plain int fields, so it gets its own list
        // and ends up after them.
        Collection<IntegerSliderEntry> toggles3 = new LinkedList<>();

        Arrays.stream(spawnerConfig.spawner_int).forEach(pairOfIntsInt -> {
            // Only the entry whose key equals IMod.SetKey("SpawnType") becomes a slider limited to
            // 0 through 3. All other int entries are plain integer fields with no bounds set here.
            if(pairOfIntsInt.key.equals(IMod.SetKey("SpawnType"))){
                toggles3.add(builder
                        .startIntSlider(Component.m_237115_("configfile.solsanor.spawner."+pairOfIntsInt.key.substring("solsanor".length()+1)), pairOfIntsInt.value,0,3)
                        .setDefaultValue(pairOfIntsInt.DefaultValue)
                        .setSaveConsumer(newValue -> {
                            spawnerConfig.getPairOfIntsInt(pairOfIntsInt.key).value = newValue;
                        })
                        .build());
            }
            else{
                toggles2.add(builder
                        .startIntField(Component.m_237115_("configfile.solsanor.spawner."+pairOfIntsInt.key.substring("solsanor".length()+1)), pairOfIntsInt.value)
                        .setDefaultValue(pairOfIntsInt.DefaultValue)
                        .setSaveConsumer(newValue -> {
                            spawnerConfig.getPairOfIntsInt(pairOfIntsInt.key).value = newValue;
                        })
                        .build());
            }
        });

        // This runs before the subcategory is built, so anything it adds to config comes ahead of
        // the spawner subcategory.
        SpawnerListCategory.ListSpawnerCategory(config,builder,spawnerConfig);

        // Entries appear in this order: doubles, booleans, plain int fields, then the slider.
        listEntries.addAll(toggles);
        listEntries.addAll(toggles1);
        listEntries.addAll(toggles2);
        listEntries.addAll(toggles3);

        config.addEntry(listEntries.build());
    }

}
