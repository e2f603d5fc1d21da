/*
 * Builds an editable list of ListConfig.PairOfMsg entries for a Cloth Config category and keeps
 * ListConfig.msg_set in step with it. ListMsgCategory wraps each PairOfMsg from msg_set in a PairI
 * whose left side is the entry's key. It hands those rows to a NestedListListEntry together with a
 * factory that turns each row into a group of six fields bound to that row's PairOfMsg. The
 * fields' save consumers write straight into the shared PairOfMsg objects. The list's save
 * consumer calls save(), which rebuilds msg_set as a new array from the rows.
 */
package com.solsanor.client.config.cateory.list;

import com.solsanor.client.config.Lenum.MsgEnum;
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

/**
 * Holds only static code and keeps no state of its own.
 */
public class MsgListCategory {
    /**
     * listConfig.msg_set must not be null, because Arrays.stream throws NullPointerException on a
     * null array. An empty array gives an empty list to which the user can add rows.
     */
    public static void ListMsgCategory(ConfigCategory category, ConfigEntryBuilder builder, ListConfig listConfig) {
        ArrayList<PairI<String, ListConfig.PairOfMsg>> msg = Lists.newArrayList();
        // The left value is the key at load time and only seeds the key field's text. save() reads
        // only the right side, so PairOfMsg.key is what persists.
        Arrays.stream(listConfig.msg_set).forEach(pairOfMsg -> {
            msg.add(new PairI<>(pairOfMsg.key, pairOfMsg));
        });
        // Arguments in order: label, rows, not expanded by default, no tooltip, save consumer,
        // reset value (a one-row list holding a "msg_1" entry), reset button text, two flags for
        // row deletion and front insertion, and the cell factory.
        NestedListListEntry<PairI<String, ListConfig.PairOfMsg>, AbstractConfigListEntry<PairI<String, ListConfig.PairOfMsg>>> datas = new NestedListListEntry<>(
                Component.m_237115_("config.solsanor.list.msg"),
                msg,
                false,
                Optional::empty,
                (list) -> {
                    // The cast to ArrayList throws ClassCastException if the entry hands over a
                    // different List implementation.
                    save((ArrayList<PairI<String, ListConfig.PairOfMsg>>) list, listConfig);
                },
                () -> Lists.newArrayList(new PairI<>("msg_1", new ListConfig.PairOfMsg("msg_1", "", "", 1, 3, MsgEnum.NONE))),
                builder.getResetButtonKey(),
                true,
                true,
                (elem, nestedListListEntry) -> {
                    // Receives null for a row the user has just added and the existing pair
                    // otherwise. Both branches build the same six fields and differ only in which
                    // PairOfMsg they bind.
                    if (elem == null) {
                        // A new row starts with key "msg_1", empty prefix and content, day 1,
                        // times 3 and MsgEnum.NONE, which match each field's reset value. Nothing
                        // makes keys unique, so adding two rows yields two entries keyed "msg_1"
                        // until one is renamed.
                        PairI<String, ListConfig.PairOfMsg> newDefaultElemValue = new PairI<>("msg_1", new ListConfig.PairOfMsg("msg_1", "", "", 1, 3, MsgEnum.NONE));
                        // The trailing true shows the group expanded. Its title is the key as it
                        // stood when the cell was built.
                        MultiElementListEntry save = new MultiElementListEntry(
                                Component.m_237113_(newDefaultElemValue.getRight().key),
                                newDefaultElemValue,
                                Lists.newArrayList(
                                        builder.startStrField(Component.m_237115_("config.solsanor.key"), newDefaultElemValue.getLeft())
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().key = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.msg.prefix"), newDefaultElemValue.getRight().Name)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().Name = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.msg.content"), newDefaultElemValue.getRight().Value)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().Value = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startIntField(Component.m_237115_("config.solsanor.msg.day"), newDefaultElemValue.getRight().day)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().day = newValue)
                                                .setDefaultValue(1)
                                                .build(),
                                        builder.startIntField(Component.m_237115_("config.solsanor.msg.tick"), newDefaultElemValue.getRight().times)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().times = newValue)
                                                .setDefaultValue(3)
                                                .build(),
                                        builder.startEnumSelector(Component.m_237115_("config.solsanor.msg.action"), MsgEnum.class, newDefaultElemValue.getRight().msgEnum)
                                                .setEnumNameProvider(value -> ((MsgEnum) value).getDisplayName())
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().msgEnum = newValue)
                                                .setDefaultValue(MsgEnum.NONE)
                                                .build()
                                ),
                                true
                        );
                        // Running every field's save consumer at once copies the starting values
                        // into the new PairOfMsg. That way the object is filled in before the
                        // list's own save collects it.
                        save.save();
                        return save;
                    } else {
                        // This is an existing row. The fields edit elem's PairOfMsg in place.
                        MultiElementListEntry save = new MultiElementListEntry(
                                Component.m_237113_(elem.getRight().key),
                                elem,
                                Lists.newArrayList(
                                        builder.startStrField(Component.m_237115_("config.solsanor.key"), elem.getLeft())
                                                .setSaveConsumer(newValue -> elem.getRight().key = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.msg.prefix"), elem.getRight().Name)
                                                .setSaveConsumer(newValue -> elem.getRight().Name = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startStrField(Component.m_237115_("config.solsanor.msg.content"), elem.getRight().Value)
                                                .setSaveConsumer(newValue -> elem.getRight().Value = newValue)
                                                .setDefaultValue("")
                                                .build(),
                                        builder.startIntField(Component.m_237115_("config.solsanor.msg.day"), elem.getRight().day)
                                                .setSaveConsumer(newValue -> elem.getRight().day = newValue)
                                                .setDefaultValue(1)
                                                .build(),
                                        builder.startIntField(Component.m_237115_("config.solsanor.msg.tick"), elem.getRight().times)
                                                .setSaveConsumer(newValue -> elem.getRight().times = newValue)
                                                .setDefaultValue(3)
                                                .build(),
                                        builder.startEnumSelector(Component.m_237115_("config.solsanor.msg.action"), MsgEnum.class, elem.getRight().msgEnum)
                                                .setEnumNameProvider(value -> ((MsgEnum) value).getDisplayName())
                                                .setSaveConsumer(newValue -> elem.getRight().msgEnum = newValue)
                                                .setDefaultValue(MsgEnum.NONE)
                                                .build()
                                ),
                                true
                        );
                        // Each field starts from the object's own value, so this mostly writes
                        // back what is already there. The exception is key, which takes the pair's
                        // left value.
                        save.save();
                        return save;
                    }
                }
        );
        // Saving once at build time runs the save consumer. msg_set is therefore replaced by a new
        // array holding the same PairOfMsg objects before the entry joins the category.
        datas.save();
        category.addEntry(datas);
    }

    /**
     * Keeps row order. An empty list yields a zero-length array, not null. No field is checked, so
     * duplicate keys and blank strings are stored exactly as entered.
     */
    private static void save(ArrayList<PairI<String, ListConfig.PairOfMsg>> msg, ListConfig listConfig) {
        ListConfig.PairOfMsg[] pairOfMsgArray = msg.stream().map(pair -> pair.getRight()).toArray(ListConfig.PairOfMsg[]::new);
        listConfig.msg_set = pairOfMsgArray;
    }
}
