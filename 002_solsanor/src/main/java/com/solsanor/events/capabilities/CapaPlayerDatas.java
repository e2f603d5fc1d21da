/*
 * Holds one EndofDayPlayerDatas per holder and moves it to and from NBT. saveNBtData writes the
 * four fields as a single compound inside a list under the data_ key, and loadNbtData reads that
 * list back into the held object. copy swaps in another holder's object, and getCapaDtas exposes
 * the held object for callers to read or change.
 */
package com.solsanor.events.capabilities;

import com.solsanor.mod.IMod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class CapaPlayerDatas implements Datasimpl {
    EndofDayPlayerDatas datas = new EndofDayPlayerDatas("day", 0, 0.0F, false);

    @Override
    public void copy(Datasimpl data) {
        // Takes the other holder's object itself rather than copying its fields, so for a
        // CapaPlayerDatas source both holders then share one object and later setter calls show in
        // both.
        this.datas = data.getCapaDtas();
    }

    @Override
    public CompoundTag saveNBtData(CompoundTag tag) {
        ListTag tagList = new ListTag();
        CompoundTag dataTag = new CompoundTag();

        dataTag.m_128359_(IMod.SetKey("ID"), datas.getID());
        dataTag.m_128405_(IMod.SetKey("day"), datas.getDays());
        dataTag.m_128350_(IMod.SetKey("monery"), datas.getMonery());
        dataTag.m_128379_(IMod.SetKey("_sync"), datas.getSync());
        tagList.add(dataTag);

        tag.m_128365_(IMod.SetKey("data_"), tagList);
        return tag;
    }

    @Override
    public void loadNbtData(CompoundTag tag) {
        // Needed only when the held object is null, for example after copy from a holder whose
        // getCapaDtas returned null.
        if (this.datas == null) {
            this.datas = new EndofDayPlayerDatas();
        }

        if (tag.m_128425_(IMod.SetKey("data_"), 9)) {
            ListTag dataList = tag.m_128437_(IMod.SetKey("data_"), 10);
            // Every entry writes the same four fields, so with several entries the last one wins;
            // a missing key or an empty list leaves the current values untouched.
            dataList.forEach(dataTag -> {
                if (dataTag instanceof CompoundTag compoundData) {
                    String id = compoundData.m_128461_(IMod.SetKey("ID"));
                    int day = compoundData.m_128451_(IMod.SetKey("day"));
                    float monery = compoundData.m_128457_(IMod.SetKey("monery"));
                    boolean sync = compoundData.m_128471_(IMod.SetKey("_sync"));

                    this.datas.setID(id);
                    this.datas.setDays(day);
                    this.datas.setMonery(monery);
                    this.datas.setSync(sync);
                }
            });
        }
    }

    @Override
    public EndofDayPlayerDatas getCapaDtas() {
        return this.datas;
    }
}
