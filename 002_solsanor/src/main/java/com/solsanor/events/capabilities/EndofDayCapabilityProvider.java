/*
 * Serves one lazily made CapaPlayerDatas under the PLAYER_ATTRIBUTE capability and round-trips
 * that same instance through NBT. getCapability, serializeNBT and deserializeNBT all reach it
 * through createDatas, so whichever is called first creates it and the rest share it.
 */
package com.solsanor.events.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attached to each server player by CapaEvent. It holds one CapaPlayerDatas, created on first
 * use, and saves and loads it with the player's NBT through saveNBtData and loadNbtData.
 */
public class EndofDayCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<CapaPlayerDatas> PLAYER_ATTRIBUTE = CapabilityManager.get(new CapabilityToken<>() {});

    private CapaPlayerDatas datas = null;
    /**
     * The supplier is createDatas, so resolving this optional yields the same instance that saving
     * and loading use.
     */
    private final LazyOptional<CapaPlayerDatas> optional = LazyOptional.of(this::createDatas);

    private CapaPlayerDatas createDatas() {
        if (this.datas == null) {
            this.datas = new CapaPlayerDatas();
        }
        return this.datas;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the PLAYER_ATTRIBUTE capability, compared by reference, gets data; the side is
        // ignored and every other capability gets an empty optional.
        return cap == PLAYER_ATTRIBUTE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // Each save writes into a fresh tag, so nothing left from an earlier save carries over.
        return createDatas().saveNBtData(new CompoundTag());
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Loading fills the shared instance, creating it first if nothing has asked for it yet.
        createDatas().loadNbtData(nbt);
    }
}
