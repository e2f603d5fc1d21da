// Stand-in for Cloth Config's ConfigBuilder: categories in creation order, the saving runnable, and the built screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ConfigBuilder {
    private final List<ConfigCategory> categories = new ArrayList<>();
    private final ConfigEntryBuilder entryBuilder = ConfigEntryBuilder.create();
    private Component title = Component.m_237115_("text.cloth-config.config");
    private Screen parent;
    private Runnable savingRunnable;
    private ResourceLocation defaultBackground;
    private boolean globalized;
    private boolean globalizedExpanded = true;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setDefaultBackgroundTexture(ResourceLocation texture) {
        this.defaultBackground = texture;
        return this;
    }

    public ConfigBuilder setGlobalized(boolean globalized) {
        this.globalized = globalized;
        return this;
    }

    public ConfigBuilder setGlobalizedExpanded(boolean expanded) {
        this.globalizedExpanded = expanded;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return entryBuilder;
    }

    public ConfigCategory getOrCreateCategory(Component key) {
        for (ConfigCategory c : categories) {
            if (c.getCategoryKey().getString().equals(key.getString())) {
                return c;
            }
        }
        ConfigCategory category = new ConfigCategory(key);
        categories.add(category);
        return category;
    }

    public Screen build() {
        // parent has no setter here, so the screen always gets a null parent, and a builder with
        // no category still builds, whereas Cloth Config throws when no category was made.
        return new ClothConfigScreen(title, parent, List.copyOf(categories), savingRunnable, defaultBackground, globalized, globalizedExpanded);
    }
}
