// Stand-in for Cloth Config's DropdownMenuBuilder: a field chosen from a dropdown (here: items).
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class DropdownMenuBuilder<T> extends FieldBuilder<T, TooltipListEntry<T>> {
    public DropdownMenuBuilder(Component fieldName, TopCellElementBuilder<T> topCell, CellCreatorBuilder<T> cellCreator) {
        super(fieldName, topCell.value, TooltipListEntry::new);
    }

    /** The cell showing the current selection. */
    public static class TopCellElementBuilder<T> {
        final T value;

        TopCellElementBuilder(T value) {
            this.value = value;
        }

        public static TopCellElementBuilder<Item> ofItemObject(Item item) {
            return new TopCellElementBuilder<>(item);
        }
    }

    /** The cells listing the choices. */
    public static class CellCreatorBuilder<T> {
        public static CellCreatorBuilder<Item> ofItemObject() {
            return new CellCreatorBuilder<>();
        }
    }
}
