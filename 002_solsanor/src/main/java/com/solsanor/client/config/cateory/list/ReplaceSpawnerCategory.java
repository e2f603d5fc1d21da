/*
 * Builds an editable list of ListConfig.ReplaceList rules for a Cloth Config category and writes
 * edits back to ListConfig.replace_list. ReplaceSpawner wraps each ReplaceList in a PairI keyed by
 * its key and passes the rows to a NestedListListEntry. It also supplies a factory that makes, for
 * each row, a group of seven fields: key, two entity strings, dimension, probability, tag and a
 * MobSpawnType selector. Field edits change the shared ReplaceList objects directly. The
 * replace_list array itself is rebuilt only when the list entry saves, which calls save().
 */
package com.solsanor.client.config.cateory.list;

import com.solsanor.client.config.Lenum.MobSpawnTypeLocalization;
import com.solsanor.client.config.cateory.pairl.PairI;
import com.solsanor.client.config.data.ListConfig;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.MultiElementListEntry;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;

/**
 * Holds only static code and keeps no state between calls.
 */
public class ReplaceSpawnerCategory {
    /**
     * listConfig.replace_list must not be null, because Arrays.stream throws NullPointerException
     * on a null array. An empty array gives an empty, editable list.
     */
    public static void ReplaceSpawner(ConfigCategory category, ConfigEntryBuilder builder, ListConfig listConfig) {
        ArrayList<PairI<String, ListConfig.ReplaceList>> replace = Lists.newArrayList();
        // The left value copies the key at load time and is used only as the key field's starting
        // text. save() persists only the right side.
        Arrays.stream(listConfig.replace_list).forEach(replaceList -> {
            replace.add(new PairI<>(replaceList.key, replaceList));
        });
        // Arguments in order: label, rows, not expanded by default, no tooltip, save consumer,
        // reset value, reset button text, two flags for row deletion and front insertion, and the
        // cell factory. The reset value is one row built with ReplaceList's no-arg constructor and
        // an empty left side. That row's key field therefore starts as "", and its cell's save
        // writes "" into key.
        NestedListListEntry<PairI<String, ListConfig.ReplaceList>, AbstractConfigListEntry<PairI<String, ListConfig.ReplaceList>>> datas = new NestedListListEntry<>(
                Component.m_237115_("config.solsanor.list.replace"),
                replace,
                false,
                Optional::empty,
                (list) -> {
                    // The cast throws ClassCastException if the list handed over is not an
                    // ArrayList.
                    save((ArrayList<PairI<String, ListConfig.ReplaceList>>) list, listConfig);
                },
                () -> Lists.newArrayList(new PairI<>("", new ListConfig.ReplaceList())),
                builder.getResetButtonKey(),
                true,
                true,
                (elem, nestedListListEntry) -> {
                    // A null element means the user has just added a row. Otherwise the factory
                    // binds the fields to the existing pair, and both branches build the same
                    // seven fields.
                    if (elem == null) {
                        // The Dimension argument joins two strings read from a
                        // BuiltinDimensionTypes key with ':'. The fields' reset values (0.5 for
                        // probability, "" for every text field) are set on their own and need not
                        // match these constructor arguments. For example, resetting the
                        // probability field turns the 0.1 passed here into 0.5.
                        PairI<String, ListConfig.ReplaceList> newDefaultElemValue = new PairI<>("replace_1", new ListConfig.ReplaceList("replace_1", "", "", 0.1, "", MobSpawnType.NATURAL, BuiltinDimensionTypes.f_223538_.m_135782_().m_135827_() + ":" + BuiltinDimensionTypes.f_223538_.m_135782_().m_135815_()));
                        // The trailing true shows the group expanded. Its title is the key as it
                        // stood when this cell was built.
                        MultiElementListEntry save = new MultiElementListEntry(
                                Component.m_237113_(newDefaultElemValue.getRight().key),
                                newDefaultElemValue,
                                Lists.newArrayList(
                                        builder.startStrField(Component.m_237115_("config.solsanor.key"), newDefaultElemValue.getLeft())
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().key = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.target_entity"), newDefaultElemValue.getRight().ID)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().ID = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.replace_entity"), newDefaultElemValue.getRight().replace_ID)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().replace_ID = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.dimension"), newDefaultElemValue.getRight().Dimension)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().Dimension = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startDoubleField(Component.m_237115_("config.solsanor.replace.probability"), newDefaultElemValue.getRight().Probability)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().Probability = newValue)
                                                .setDefaultValue(0.5)
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.tag"), newDefaultElemValue.getRight().TAG)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().TAG = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startEnumSelector(Component.m_237115_("config.solsanor.replace.action"), MobSpawnType.class, newDefaultElemValue.getRight().replaceSpawnerType)
                                                .setEnumNameProvider(MobSpawnTypeLocalization::getNameProvider)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().replaceSpawnerType = newValue)
                                                .setDefaultValue(MobSpawnType.NATURAL)
                                                .build()
                                ),
                                true
                        );
                        // Running each field's save consumer right away writes the starting values
                        // into the new ReplaceList. That fills it in before the list's save
                        // consumer gathers the rows.
                        save.save();
                        return save;
                    } else {
                        // This is an existing row. The fields edit elem's ReplaceList in place.
                        MultiElementListEntry save = new MultiElementListEntry(
                                Component.m_237113_(elem.getRight().key),
                                elem,
                                Lists.newArrayList(
                                        builder.startStrField(Component.m_237115_("config.solsanor.key"), elem.getLeft())
                                                .setSaveConsumer(newValue -> elem.getRight().key = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.target_entity"), elem.getRight().ID)
                                                .setSaveConsumer(newValue -> elem.getRight().ID = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.replace_entity"), elem.getRight().replace_ID)
                                                .setSaveConsumer(newValue -> elem.getRight().replace_ID = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.dimension"), elem.getRight().Dimension)
                                                .setSaveConsumer(newValue -> elem.getRight().Dimension = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startDoubleField(Component.m_237115_("config.solsanor.replace.probability"), elem.getRight().Probability)
                                                .setSaveConsumer(newValue -> elem.getRight().Probability = newValue)
                                                .setDefaultValue(0.5)
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.replace.tag"), elem.getRight().TAG)
                                                .setSaveConsumer(newValue -> elem.getRight().TAG = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startEnumSelector(Component.m_237115_("config.solsanor.replace.action"), MobSpawnType.class, elem.getRight().replaceSpawnerType)
                                                .setEnumNameProvider(MobSpawnTypeLocalization::getNameProvider)
                                                .setSaveConsumer(newValue -> elem.getRight().replaceSpawnerType = newValue)
                                                .setDefaultValue(MobSpawnType.NATURAL)
                                                .build()
                                ),
                                true
                        );
                        // Fields start from the object's current values, so this writes them back
                        // unchanged, except key, which takes the pair's left value.
                        save.save();
                        return save;
                    }
                }
        );
        // This first save runs the save consumer, so replace_list is replaced by a fresh array of
        // the same ReplaceList objects before the entry is added.
        datas.save();
        // Adds the entry to the category the caller passed in.
        category.addEntry(datas);
    }

    /**
     * Keeps row order and stores values exactly as entered. Duplicate keys, blank entity strings
     * and probabilities of any size are not checked.
     */
    private static void save(ArrayList<PairI<String, ListConfig.ReplaceList>> rows, ListConfig listConfig) {
        // An empty row list yields a zero-length array, not null.
        ListConfig.ReplaceList[] replaceListArray = rows.stream().map(pair -> pair.getRight()).toArray(ListConfig.ReplaceList[]::new);
        listConfig.replace_list = replaceListArray;
    }
}
