/*
 * Contract for a player data holder: copy, NBT save and load, and data access.
 */
package com.solsanor.events.capabilities;

import net.minecraft.nbt.CompoundTag;

public interface Datasimpl {
    void copy(Datasimpl data);
    CompoundTag saveNBtData(CompoundTag tag);
    void loadNbtData(CompoundTag tag);
    EndofDayPlayerDatas getCapaDtas();
}
