/*
 * Fills the list category. It first adds a string list for attack entities bound to
 * ListConfig.target, then the drop, message, armor and replace-spawner sections from their own
 * builders, all sharing the same config, builder and ListConfig.
 */
package com.solsanor.client.config.cateory;

import com.solsanor.client.config.cateory.list.ArmorListCategory;
import com.solsanor.client.config.cateory.list.DropListCategory;
import com.solsanor.client.config.cateory.list.MsgListCategory;
import com.solsanor.client.config.cateory.list.ReplaceSpawnerCategory;
import com.solsanor.client.config.data.ListConfig;

import java.util.Arrays;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;

public class ListCategory {

    public static void CreateCategory(ConfigCategory config, ConfigEntryBuilder builder, ListConfig listConfig){
        //攻击实体列表
        config.addEntry(builder.startStrList(Component.m_237115_("config.solsanor.list.attack_entities"), Arrays.stream(listConfig.target).toList())
                .setTooltip(Component.m_237115_("config.solsanor.list.attack_entities.desc"))
                .setDefaultValue(Arrays.stream(listConfig.target).toList())
                .setSaveConsumer(newValue -> listConfig.target = newValue.toArray(new String[0]))
                .build());

        DropListCategory.ListDropCategory(config,builder,listConfig);

        MsgListCategory.ListMsgCategory(config,builder,listConfig);
        //防具列表
        ArmorListCategory.ListArmorCategory(config,builder,listConfig);

        ReplaceSpawnerCategory.ReplaceSpawner(config,builder,listConfig);
    }

}
