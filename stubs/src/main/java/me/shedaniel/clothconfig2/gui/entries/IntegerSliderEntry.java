// Stand-in for Cloth Config's IntegerSliderEntry: an int slider kept within its bounds.
package me.shedaniel.clothconfig2.gui.entries;

import net.minecraft.network.chat.Component;

public class IntegerSliderEntry extends TooltipListEntry<Integer> {
    private final int min;
    private final int max;

    public IntegerSliderEntry(Component fieldName, int min, int max, int value) {
        super(fieldName, value);
        this.min = min;
        this.max = max;
    }

    @Override
    public void setValue(Integer value) {
        super.setValue(Math.max(min, Math.min(max, value)));
    }
}
