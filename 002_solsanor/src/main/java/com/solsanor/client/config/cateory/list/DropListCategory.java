/*
 * Builds a Cloth Config nested list entry that edits ListConfig.drops_set, one expandable cell per
 * PairOfDrop with key, item, tag, weight, min and max fields. Loading pairs each drop with its
 * key. Every field's save consumer writes into the wrapped PairOfDrop, and the list's save
 * consumer rebuilds drops_set from the pairs' right sides in row order. Nothing is saved while the
 * screen is built, so drops_set changes only when the screen saves.
 */
package com.solsanor.client.config.cateory.list;

import com.solsanor.client.config.cateory.pairl.PairI;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.MultiElementListEntry;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;
import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;

public class DropListCategory {
    /**
     * Adds exactly one entry to the category and reads listConfig.drops_set to seed the rows. The
     * new-cell branch reads that array again each time a cell is added.
     */
    public static void ListDropCategory(ConfigCategory category, ConfigEntryBuilder builder, ListConfig listConfig) {
        ArrayList<PairI<String, ListConfig.PairOfDrop>> drop = Lists.newArrayList();
        // Rows keep the array's order. drops_set must not be null, since Arrays.stream throws on
        // null.
        Arrays.stream(listConfig.drops_set).forEach(pairOfDrop -> drop.add(new PairI<>(pairOfDrop.key, pairOfDrop)));
        category.addEntry(new NestedListListEntry<PairI<String, ListConfig.PairOfDrop>, AbstractConfigListEntry<PairI<String, ListConfig.PairOfDrop>>>(Component.m_237115_("config.solsanor.list.drop"), drop, false, Optional::empty, list -> save((ArrayList<PairI<String, ListConfig.PairOfDrop>>) list, listConfig),
                () -> Lists.newArrayList(new PairI<>("", new ListConfig.PairOfDrop()))
                , builder.getResetButtonKey(), true, true, (elem, nestedListListEntry) -> {
            // A null elem means a newly added cell. It gets its own default pair, not the one from
            // the supplier above, and its header comes from the item stored in that pair's ID.
            if (elem == null) {
                // The key is built from the array length when the cell is created. With two loaded
                // drops it is "drop_test_item_21". The length stays the same until the list is
                // saved, so several new cells added before a save share one key.
                PairI<String, ListConfig.PairOfDrop> newDefaultElemValue = new PairI<>("", new ListConfig.PairOfDrop("drop_test_item_" + listConfig.drops_set.length + "1", "", 1, 1, 3,true,"minecraft:air",""));
                //一旦是空，则设置默认值：初始化第一个
                return new MultiElementListEntry(IMod.getItem(newDefaultElemValue.getRight().ID).m_7968_().m_41611_(), newDefaultElemValue, Lists.newArrayList(
                        builder.startStrField(Component.m_237115_("config.solsanor.key"), newDefaultElemValue.getRight().key).setSaveConsumer(newValue -> newDefaultElemValue.getRight().key = newValue).setDefaultValue("").build(),
                        builder.startDropdownMenu(Component.m_237115_("config.solsanor.item"), DropdownMenuBuilder.TopCellElementBuilder.ofItemObject(!IMod.getItem(newDefaultElemValue.getRight().ID).m_7968_().m_41619_()?IMod.getItem(newDefaultElemValue.getRight().ID):IMod.getItems(newDefaultElemValue.getRight().ID).isEmpty()?Items.f_41852_:IMod.getItems(newDefaultElemValue.getRight().ID).get(0)), DropdownMenuBuilder.CellCreatorBuilder.ofItemObject())
                                .setSaveConsumer(newValue -> {
                                    // Keeps the ID in the form it already had. An ID containing
                                    // ":" (such as the default "minecraft:air") is replaced by
                                    // IMod.getItemRegistryName of the chosen item. Any other ID is
                                    // replaced by m_135827_ of IMod.getRItemRegistryName. The
                                    // check uses the ID as it was before this save.
                                    if (newDefaultElemValue.getRight().ID.contains(":"))
                                        newDefaultElemValue.getRight().ID = IMod.getItemRegistryName(newValue.m_7968_());
                                    else
                                        newDefaultElemValue.getRight().ID = IMod.getRItemRegistryName(newValue.m_7968_()).m_135827_();
                                }).setDefaultValue(Items.f_41852_).build(),
                        builder.startStrField(Component.m_237115_("config.solsanor.tag"), newDefaultElemValue.getRight().TAG).setSaveConsumer(newValue -> newDefaultElemValue.getRight().TAG = newValue).setDefaultValue("").build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.drop.weight"), newDefaultElemValue.getRight().Weight).setSaveConsumer(newValue -> newDefaultElemValue.getRight().Weight = newValue).setDefaultValue(1).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.drop.min"), newDefaultElemValue.getRight().min).setSaveConsumer(newValue -> newDefaultElemValue.getRight().min = newValue).setDefaultValue(1).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.drop.max"), newDefaultElemValue.getRight().max).setSaveConsumer(newValue -> newDefaultElemValue.getRight().max = newValue).setDefaultValue(3).build()
                ), true);
            }
            // The dropdown's starting item is getItem(ID) when that is not air, else the first
            // entry of getItems(ID), else Items.f_41852_ when that list is empty.
            return new MultiElementListEntry(IMod.getItem(elem.getRight().ID).m_7968_().m_41611_(), elem, Lists.newArrayList(
                    builder.startStrField(Component.m_237115_("config.solsanor.key"), elem.getLeft()).setSaveConsumer(newValue -> elem.getRight().key = newValue).setDefaultValue("").build(),
                    builder.startDropdownMenu(Component.m_237115_("config.solsanor.item"), DropdownMenuBuilder.TopCellElementBuilder.ofItemObject(!IMod.getItem(elem.getRight().ID).m_7968_().m_41619_()?IMod.getItem(elem.getRight().ID):IMod.getItems(elem.getRight().ID).isEmpty()?Items.f_41852_:IMod.getItems(elem.getRight().ID).get(0)), DropdownMenuBuilder.CellCreatorBuilder.ofItemObject())
                            .setSaveConsumer(newValue -> {
                                // Same form-keeping rule as for new cells, applied to this row's
                                // current ID. This dropdown sets no default value, while the
                                // new-cell dropdown defaults to Items.f_41852_.
                                if (elem.getRight().ID.contains(":"))
                                    elem.getRight().ID = IMod.getItemRegistryName(newValue.m_7968_());
                                else
                                    elem.getRight().ID = IMod.getRItemRegistryName(newValue.m_7968_()).m_135827_();
                            }).build(),
                    builder.startStrField(Component.m_237115_("config.solsanor.tag"), elem.getRight().TAG).setSaveConsumer(newValue -> elem.getRight().TAG = newValue).setDefaultValue("").build(),
                    builder.startIntField(Component.m_237115_("config.solsanor.drop.weight"), elem.getRight().Weight).setSaveConsumer(newValue -> elem.getRight().Weight = newValue).setDefaultValue(1).build(),
                    builder.startIntField(Component.m_237115_("config.solsanor.drop.min"), elem.getRight().min).setSaveConsumer(newValue -> elem.getRight().min = newValue).setDefaultValue(1).build(),
                    builder.startIntField(Component.m_237115_("config.solsanor.drop.max"), elem.getRight().max).setSaveConsumer(newValue -> elem.getRight().max = newValue).setDefaultValue(3).build()
            ), true);
        }));
    }

    /**
     * Collects each row's PairOfDrop in row order, so deleted rows drop out and an empty list
     * gives an empty array. The pair's left side is ignored, so keys come only from
     * PairOfDrop.key.
     */
    private static void save(ArrayList<PairI<String, ListConfig.PairOfDrop>> rows, ListConfig listConfig) {
        ListConfig.PairOfDrop[] pairOfDropArray = rows.stream().map(pair -> pair.getRight()).toArray(ListConfig.PairOfDrop[]::new);
        // Replaces the field with a new array. Code that kept a reference to the old array keeps
        // seeing the old rows.
        listConfig.drops_set = pairOfDropArray;
    }
}
