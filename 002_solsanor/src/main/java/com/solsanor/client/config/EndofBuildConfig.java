/*
 * Builds the in-game settings screen with Cloth Config over the holders inherited from
 * EndofdayConfig. loadGui gives Forge a screen factory that calls getConfigBuilder each time the
 * screen opens, so the screen always starts from the holders' current values. getConfigBuilder
 * creates six categories and lets each category class add entries bound to the matching config
 * object. It then sets ClientsaveConfig as the save action.
 */
package com.solsanor.client.config;

import com.solsanor.client.config.cateory.AttributeCategory;
import com.solsanor.client.config.cateory.DayCategory;
import com.solsanor.client.config.cateory.EnableCategory;
import com.solsanor.client.config.cateory.GuiCategory;
import com.solsanor.client.config.cateory.ListCategory;
import com.solsanor.client.config.cateory.SpawnerCategory;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

public class EndofBuildConfig extends EndofdayConfig {

    @SuppressWarnings("removal")
    public static void loadGui() {
        // The factory ignores its client and parent-screen arguments and returns a freshly built
        // screen on every call.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((client, screen) -> getConfigBuilder().build()));
    }

    public static void CommonInit() {

    }

    /**
     * Precondition: EndofdayConfig.commonInit must already have run on the client distribution,
     * because GuiConfigsets is registered only there and is dereferenced below.
     * MobEffectConfigsets gets no category on this screen.
     */
    public static ConfigBuilder getConfigBuilder() {
        ConfigBuilder builder = ConfigBuilder.create()
                .setTitle(Component.m_237115_("config.solsanor.main"));
        builder.setDefaultBackgroundTexture(
                new ResourceLocation("minecraft:textures/block/oak_planks.png"));
        builder.setGlobalized(true);
        builder.setGlobalizedExpanded(false);
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        ConfigCategory ModDayConfig = builder.getOrCreateCategory(Component.m_237115_("config.solsanor.day.title"));
        ConfigCategory ModAttributeConfig = builder.getOrCreateCategory(Component.m_237115_("config.solsanor.attribute.title"));
        ConfigCategory enableConfig = builder.getOrCreateCategory(Component.m_237115_("config.solsanor.enable.title"));
        ConfigCategory spawnerCategory = builder.getOrCreateCategory(Component.m_237115_("config.solsanor.spawner.title"));
        ConfigCategory guiCategory = builder.getOrCreateCategory(Component.m_237115_("config.solsanor.gui.title"));
        ConfigCategory listCategory = builder.getOrCreateCategory(Component.m_237115_("config.solsanor.list.title"));
        
        // Each category class receives the object its holder's get() currently returns, which is
        // the same object that holder serializes when ClientsaveConfig calls save().
        DayCategory.CreateCategory(ModDayConfig, entryBuilder, DayConfigsets.get());
        AttributeCategory.CreateCategory(ModAttributeConfig, entryBuilder, AttributeConfigsets.get());
        EnableCategory.CreateCategory(enableConfig, entryBuilder, EnableConfigsets.get());
        SpawnerCategory.CreateCategory(spawnerCategory, entryBuilder, SpawnerConfigsets.get());
        GuiCategory.CreateCategory(guiCategory, entryBuilder, GuiConfigsets.get());
        ListCategory.CreateCategory(listCategory, entryBuilder, ListConfigsets.get());
        // Runs when the screen saves. ClientsaveConfig writes every holder and then reloads each
        // from disk, and it does nothing if any holder's value is null.
        builder.setSavingRunnable(EndofdayConfig::ClientsaveConfig);

        return builder;
    }
}
