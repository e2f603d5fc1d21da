// Stand-in for Cloth Config's config screen: lists its categories and entries; saveAll runs every entry's save
// consumer, then the saving runnable, as the Save button does.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigEntry;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.entries.MultiElementListEntry;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;
    private final ResourceLocation background;
    public final boolean globalized;
    public final boolean globalizedExpanded;

    public ClothConfigScreen(Component title, Screen parent, List<ConfigCategory> categories, Runnable savingRunnable,
                             ResourceLocation background, boolean globalized, boolean globalizedExpanded) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
        this.background = background;
        this.globalized = globalized;
        this.globalizedExpanded = globalizedExpanded;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    public ConfigCategory getCategory(String key) {
        return categories.stream().filter(c -> c.getCategoryKey().getString().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no category " + key));
    }

    /** Every entry of the screen, nested ones included, depth first. */
    public List<AbstractConfigEntry> allEntries() {
        List<AbstractConfigEntry> out = new ArrayList<>();
        for (ConfigCategory c : categories) {
            collect(c.getEntries(), out);
        }
        return out;
    }

    private static void collect(List<? extends AbstractConfigEntry> entries, List<AbstractConfigEntry> out) {
        for (AbstractConfigEntry e : entries) {
            out.add(e);
            if (e instanceof SubCategoryListEntry s) {
                collect(s.getValue(), out);
            } else if (e instanceof MultiElementListEntry<?> m) {
                collect(m.getEntries(), out);
            } else if (e instanceof NestedListListEntry<?, ?> n) {
                collect(n.getCells(), out);
            }
        }
    }

    /** The first entry whose field name reads name (a translation key until a language is loaded). */
    public AbstractConfigEntry find(String name) {
        return allEntries().stream().filter(e -> e.getFieldName().getString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entry " + name));
    }

    /** The Save button: each entry's save consumer, then the saving runnable. */
    public void saveAll() {
        // Unlike Cloth Config, whose Save button also returns to the parent screen, this only runs
        // the consumers and the runnable and leaves the screen open.
        for (ConfigCategory c : categories) {
            for (AbstractConfigListEntry e : c.getEntries()) {
                e.save();
            }
        }
        if (savingRunnable != null) {
            savingRunnable.run();
        }
    }

    public Screen getParent() {
        return parent;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (background != null) {
            graphics.m_280163_(background, 0, 0, 0, 0, f_96543_, f_96544_, 32, 32);
        }
        graphics.m_280430_(f_96547_, m_96636_(), 10, 8, 0xFFFFFF);
        int y = 24;
        for (ConfigCategory c : categories) {
            graphics.m_280430_(f_96547_, c.getCategoryKey(), 10, y, 0xFFFFFF);
            y += 10;
            for (AbstractConfigListEntry e : c.getEntries()) {
                graphics.m_280430_(f_96547_, Component.m_237113_(e.getFieldName().getString() + ": " + e.getValue()), 20, y, 0xAAAAAA);
                y += 10;
            }
        }
    }
}
