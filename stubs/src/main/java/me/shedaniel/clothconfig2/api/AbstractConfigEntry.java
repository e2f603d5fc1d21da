// Stand-in for Cloth Config's AbstractConfigEntry: a field with its value, default and save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public abstract class AbstractConfigEntry<T> {
    private final Component fieldName;
    protected T value;
    protected Supplier<T> defaultValue;
    protected Consumer<T> saveConsumer;
    protected Supplier<Optional<Component[]>> tooltipSupplier = Optional::empty;

    protected AbstractConfigEntry(Component fieldName, T value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    /** What a player typing into the field does. */
    public void setValue(T value) {
        this.value = value;
    }

    public Optional<T> getDefaultValue() {
        return defaultValue == null ? Optional.empty() : Optional.ofNullable(defaultValue.get());
    }

    public void setDefaultValue(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
    }

    public void setTooltipSupplier(Supplier<Optional<Component[]>> tooltipSupplier) {
        this.tooltipSupplier = tooltipSupplier;
    }

    /** The reset button: back to the default value, when there is one. */
    public void resetToDefault() {
        getDefaultValue().ifPresent(this::setValue);
    }

    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(getValue());
        }
    }

    @Override
    public String toString() {
        return fieldName.getString() + " = " + getValue();
    }
}
