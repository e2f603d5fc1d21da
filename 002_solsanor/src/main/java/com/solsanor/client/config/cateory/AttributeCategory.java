/*
 * Hands the attribute screen straight to the list builder that adds all attribute entries.
 */
package com.solsanor.client.config.cateory;

import com.solsanor.client.config.data.AttributeConfig;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

public class AttributeCategory {

    public static void CreateCategory(ConfigCategory config, ConfigEntryBuilder builder, AttributeConfig attributeConfig){
        // The full package name is written out because this class has the same simple name as the
        // one it calls.
        com.solsanor.client.config.cateory.list.AttributeCategory.ListAttributeCategory(config,builder,attributeConfig);
    }

}
