// Stand-in for Cloth Config's NestedListListEntry: a list of rows, each an entry made by the cell creator
// (from the element, or from null for a row the player adds); saving saves each row, then hands over the values.
// Its row type is bounded by the raw entry type, so that the raw row types 002 names fit.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigEntry;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

@SuppressWarnings({"rawtypes", "unchecked"})
public class NestedListListEntry<T, INNER extends AbstractConfigListEntry> extends TooltipListEntry<List<T>> {
    private final List<INNER> cells = new ArrayList<>();
    private final Supplier<List<T>> defaults;
    private final BiFunction<T, NestedListListEntry<T, INNER>, INNER> createNewCell;
    private final boolean deleteButtonEnabled;
    private final boolean insertInFront;
    private final boolean expanded;
    private final Component resetButtonKey;

    public NestedListListEntry(Component fieldName, List<T> value, boolean defaultExpanded, Supplier<Optional<Component[]>> tooltipSupplier,
                               Consumer<List<T>> saveConsumer, Supplier<List<T>> defaultValue, Component resetButtonKey,
                               boolean deleteButtonEnabled, boolean insertInFront, BiFunction<T, NestedListListEntry<T, INNER>, INNER> createNewCell) {
        super(fieldName, null);
        this.expanded = defaultExpanded;
        this.defaults = defaultValue;
        this.resetButtonKey = resetButtonKey;
        this.deleteButtonEnabled = deleteButtonEnabled;
        this.insertInFront = insertInFront;
        this.createNewCell = createNewCell;
        setTooltipSupplier(tooltipSupplier);
        setSaveConsumer(saveConsumer);
        setDefaultValue(defaultValue);
        for (T t : value) {
            cells.add(createNewCell.apply(t, this));
        }
    }

    public List<INNER> getCells() {
        return cells;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Component getResetButtonKey() {
        return resetButtonKey;
    }

    /** The add button: a new row made from null, at the front when insertInFront. */
    public INNER addRow() {
        INNER cell = createNewCell.apply(null, this);
        cells.add(insertInFront ? 0 : cells.size(), cell);
        return cell;
    }

    @Override
    public List<T> getValue() {
        List<T> values = new ArrayList<>();
        for (INNER cell : cells) {
            values.add((T) cell.getValue());
        }
        return values;
    }

    @Override
    public void setValue(List<T> value) {
        cells.clear();
        for (T t : value) {
            cells.add(createNewCell.apply(t, this));
        }
    }

    @Override
    public void resetToDefault() {
        setValue(defaults.get());
    }

    @Override
    public void save() {
        cells.forEach(AbstractConfigEntry::save);
        super.save();
    }
}
