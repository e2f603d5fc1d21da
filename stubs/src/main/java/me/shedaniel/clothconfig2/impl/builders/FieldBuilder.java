// Stand-in for Cloth Config's FieldBuilder: collects a field's value, default, tooltip and save consumer, then builds the entry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class FieldBuilder<T, A extends AbstractConfigListEntry<T>> {
    protected final Component fieldName;
    protected final T value;
    private final BiFunction<Component, T, A> factory;
    protected T defaultValue;
    protected Consumer<T> saveConsumer;
    protected Component[] tooltip;

    public FieldBuilder(Component fieldName, T value, BiFunction<Component, T, A> factory) {
        this.fieldName = fieldName;
        this.value = value;
        this.factory = factory;
    }

    public FieldBuilder<T, A> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T, A> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T, A> setTooltip(Component... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public A build() {
        A entry = factory.apply(fieldName, value);
        T d = defaultValue;
        if (d != null) {
            entry.setDefaultValue(() -> d);
        }
        entry.setSaveConsumer(saveConsumer);
        Component[] t = tooltip;
        entry.setTooltipSupplier(() -> Optional.ofNullable(t));
        return entry;
    }
}
