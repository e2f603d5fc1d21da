// Stand-in for Cloth Config's EnumSelectorBuilder: an enum field with a name provider for its values.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class EnumSelectorBuilder<T extends Enum<?>> extends FieldBuilder<T, TooltipListEntry<T>> {
    private final Class<T> type;
    private Function<Enum, Component> enumNameProvider = e -> Component.m_237113_(e.name());

    public EnumSelectorBuilder(Component fieldName, Class<T> type, T value) {
        super(fieldName, value, TooltipListEntry::new);
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }

    /**
     * Only stored here: the built entry never calls it, whereas Cloth Config uses it to label each
     * value.
     */
    public EnumSelectorBuilder<T> setEnumNameProvider(Function<Enum, Component> enumNameProvider) {
        this.enumNameProvider = enumNameProvider;
        return this;
    }

    @Override
    public EnumSelectorBuilder<T> setDefaultValue(T defaultValue) {
        super.setDefaultValue(defaultValue);
        return this;
    }

    @Override
    public EnumSelectorBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        super.setSaveConsumer(saveConsumer);
        return this;
    }

    @Override
    public EnumSelectorBuilder<T> setTooltip(Component... tooltip) {
        super.setTooltip(tooltip);
        return this;
    }
}
