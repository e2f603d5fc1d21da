/*
 * Builds a Cloth Config nested list entry that shows each attribute of an AttributeConfig as an
 * expandable cell of key, remark, type, day, value and compute fields. Loading wraps every array
 * element in a PairI whose left side is its key. The cell lambda builds one MultiElementListEntry
 * per pair, and each field's save consumer writes into the pair's Attribute. The list's save
 * consumer then rebuilds attributeConfig.attribute from the right sides in row order. Cells and
 * the whole list are saved once while the screen is built, so the array is rewritten before any
 * edit.
 */
package com.solsanor.client.config.cateory.list;

import com.solsanor.client.config.Lenum.AttributeCompute;
import com.solsanor.client.config.Lenum.AttributeEnum;
import com.solsanor.client.config.cateory.pairl.PairI;
import com.solsanor.client.config.data.AttributeConfig;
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

/**
 * Builds the attribute list page. Each Attribute is shown as one expandable cell and written back
 * into attributeConfig.attribute as a whole array.
 */
public class AttributeCategory {
    /**
     * Reads attributeConfig.attribute only once, to seed the rows, and adds exactly one entry to
     * the category. After that the screen changes the config only through the save method below,
     * so later outside changes to the array are not shown here.
     */
    public static void ListAttributeCategory(ConfigCategory category, ConfigEntryBuilder builder, AttributeConfig attributeConfig) {
        ArrayList<PairI<String, AttributeConfig.Attribute>> attributes = Lists.newArrayList();
        // Rows keep the array's order. The array must not be null, since Arrays.stream throws on
        // null. An empty array gives an empty list that the user can add cells to.
        Arrays.stream(attributeConfig.attribute).forEach(attribute -> attributes.add(new PairI<>(attribute.key, attribute)));
        // Elements added from the screen start as a default Attribute paired with its key. The last
        // lambda builds the cell for each element.
        NestedListListEntry<PairI<String, AttributeConfig.Attribute>, AbstractConfigListEntry<PairI<String, AttributeConfig.Attribute>>> datas = new NestedListListEntry<>(Component.m_237115_("config.solsanor.attribute"), attributes, false, Optional::empty, list -> save((ArrayList<PairI<String, AttributeConfig.Attribute>>) list, attributeConfig),
                () -> Lists.newArrayList(new PairI<>("acquisition1", new AttributeConfig.Attribute()))
                , builder.getResetButtonKey(), true, true, (elem, nestedListListEntry) -> {
            // A null elem means the list wants a brand new cell. The cell then wraps its own pair,
            // keyed "msg_1" with HEALTH, days 1 to 100, value 1000 and NONE, and not the pair made
            // by the new-element supplier above.
            if (elem == null) {
                // The starting value 1000D differs from the value field's reset default of 1.5D.
                // Pressing reset on a new cell gives 1.5, not 1000.
                PairI<String, AttributeConfig.Attribute> newDefaultElemValue = new PairI<>("msg_1", new AttributeConfig.Attribute("msg_1",AttributeEnum.HEALTH,1,100,1000D, AttributeCompute.NONE));
                //一旦是空，则设置默认值：初始化第一个
                MultiElementListEntry save = new MultiElementListEntry(Component.m_237113_(newDefaultElemValue.getRight().title), newDefaultElemValue, Lists.newArrayList(
                        builder.startStrField(Component.m_237115_("config.solsanor.key"), newDefaultElemValue.getLeft()).setSaveConsumer(newValue -> newDefaultElemValue.getRight().key = newValue).setDefaultValue("").build(),
                        builder.startStrField(Component.m_237115_("config.solsanor.remark"), newDefaultElemValue.getRight().title).setSaveConsumer(newValue -> newDefaultElemValue.getRight().title = newValue).setDefaultValue("").build(),
                        builder.startEnumSelector(Component.m_237115_("config.solsanor.type"), AttributeEnum.class, newDefaultElemValue.getRight().type).setEnumNameProvider(value -> ((AttributeEnum) value).getDisplayName()).
                                setSaveConsumer(newValue -> newDefaultElemValue.getRight().type = newValue).setDefaultValue(AttributeEnum.HEALTH).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.enable_day"), newDefaultElemValue.getRight().day).setSaveConsumer(newValue -> newDefaultElemValue.getRight().day = newValue).setDefaultValue(1).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.disable_day"), newDefaultElemValue.getRight().invalidDay).setSaveConsumer(newValue -> newDefaultElemValue.getRight().invalidDay = newValue).setDefaultValue(100).build(),
                        builder.startDoubleField(Component.m_237115_("config.solsanor.attribute.value"), newDefaultElemValue.getRight().value).setSaveConsumer(newValue -> newDefaultElemValue.getRight().value = newValue).setDefaultValue(1.5D).build(),
                        builder.startEnumSelector(Component.m_237115_("config.solsanor.attribute.compute"), AttributeCompute.class, newDefaultElemValue.getRight().compute)
                                .setTooltip(Component.m_237115_("config.solsanor.attribute.compute.desc")).setEnumNameProvider(value -> ((AttributeCompute) value).getDisplayName())
                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().compute = newValue).setDefaultValue(AttributeCompute.NONE).build()
                ), true);
                // Saving here runs every field's save consumer with its starting value. The new
                // Attribute therefore already holds those values when the list save collects it.
                save.save();//直接保存一次
                return save;
            }
            // The cell header is taken from title when the cell is built. Editing the remark field
            // updates title, but the header shown does not change until the cell is rebuilt.
            MultiElementListEntry save = new MultiElementListEntry(Component.m_237113_(elem.getRight().title), elem, Lists.newArrayList(
                    builder.startStrField(Component.m_237115_("config.solsanor.key"), elem.getLeft()).setSaveConsumer(newValue -> elem.getRight().key = newValue).setDefaultValue("").build(),
                    builder.startStrField(Component.m_237115_("config.solsanor.remark"), elem.getRight().title).setSaveConsumer(newValue -> elem.getRight().title = newValue).setDefaultValue("").build(),
                    builder.startEnumSelector(Component.m_237115_("config.solsanor.type"), AttributeEnum.class, elem.getRight().type).setEnumNameProvider(value -> ((AttributeEnum) value).getDisplayName())
                            .setSaveConsumer(newValue -> elem.getRight().type = newValue).setDefaultValue(AttributeEnum.HEALTH).build(),
                    builder.startIntField(Component.m_237115_("config.solsanor.enable_day"), elem.getRight().day).setSaveConsumer(newValue -> elem.getRight().day = newValue).setDefaultValue(1).build(),
                    builder.startIntField(Component.m_237115_("config.solsanor.disable_day"), elem.getRight().invalidDay).setSaveConsumer(newValue -> elem.getRight().invalidDay = newValue).setDefaultValue(100).build(),
                    builder.startDoubleField(Component.m_237115_("config.solsanor.attribute.value"), elem.getRight().value).setSaveConsumer(newValue -> elem.getRight().value = newValue).setDefaultValue(1.5D).build(),
                    builder.startEnumSelector(Component.m_237115_("config.solsanor.attribute.compute"), AttributeCompute.class, elem.getRight().compute)
                            .setTooltip(Component.m_237115_("config.solsanor.attribute.compute.desc")).setEnumNameProvider(value -> ((AttributeCompute) value).getDisplayName())
                            .setSaveConsumer(newValue -> elem.getRight().compute = newValue).setDefaultValue(AttributeCompute.NONE).build()
            ), true);
            // The key field starts from the pair's left side, which the loading loop took from this same
            // attribute's key, so this save leaves loaded keys unchanged.
            save.save();//直接保存一次
            return save;
        });
        // This replaces attributeConfig.attribute with the attributes of the freshly saved cells before
        // the user edits anything.
        datas.save();//直接保存一次
        // The entry is added only after its first save, so the config array already matches the
        // shown rows when the category holds it.
        category.addEntry(datas);
    }

    /**
     * Takes each row's Attribute in row order, so removed rows disappear and reordered rows keep
     * their new order. The pair's left side is ignored, so keys come only from Attribute.key. An
     * empty list gives an empty array. The caller casts the list to ArrayList before calling this.
     */
    private static void save(ArrayList<PairI<String, AttributeConfig.Attribute>> rows, AttributeConfig attributeConfig) {
        attributeConfig.attribute = rows.stream().map(pair -> pair.getRight()).toArray(AttributeConfig.Attribute[]::new);
    }
}
