/*
 * Saved world data holding a blood flag, a day flag, a count and a long day value. The CompoundTag
 * constructor loads them, and m_7176_ writes them back under the same four GameOveral.OveralData
 * keys, so the reader and the writer must keep matching keys and types. Each setter assigns its
 * field and then calls m_77760_(true).
 */
package com.solsanor.world.data;

import com.solsanor.mod.overal.GameOveral;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class EndWorldSavedData extends SavedData {
    boolean isBlood;
    boolean isDay;
    int times;
    long day;

    /**
     * Delegates with a new CompoundTag, so both constructors share one loading path.
     */
    public EndWorldSavedData() {
        this(new CompoundTag());
    }


    public boolean isBlood() {
        return isBlood;
    }

    public void setBlood(boolean blood) {
        isBlood = blood;
        m_77760_(true);
    }

    public boolean isDay() {
        return isDay;
    }

    public void setDay(boolean day) {
        isDay = day;
        m_77760_(true);
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
        m_77760_(true);
    }

    public long getDay() {
        return day;
    }

    /**
     * This overloads setDay(boolean); setDay(5) widens the int and lands here, while setDay(true)
     * sets isDay.
     */
    public void setDay(long day) {
        this.day = day;
        m_77760_(true);
    }

    /**
     * All four fields load only when the ISBLOOD check passes; otherwise they keep Java defaults
     * false, false, 0 and 0L.
     */
    public EndWorldSavedData(CompoundTag compoundTag) {
        if (compoundTag.m_128441_(GameOveral.OveralData.ISBLOOD)) {
            this.isBlood = compoundTag.m_128471_(GameOveral.OveralData.ISBLOOD);
            this.isDay = compoundTag.m_128471_(GameOveral.OveralData.TTIME_ISDAY);
            this.times = compoundTag.m_128451_(GameOveral.OveralData.TTIMES);
            this.day = compoundTag.m_128454_(GameOveral.OveralData.TTIME_DAY);
        }
    }

    /**
     * Writes booleans, an int and a long in the order the constructor reads them.
     */
    @NotNull
    public CompoundTag m_7176_(CompoundTag compoundTag) {
        compoundTag.m_128379_(GameOveral.OveralData.ISBLOOD, this.isBlood);
        compoundTag.m_128379_(GameOveral.OveralData.TTIME_ISDAY, this.isDay);
        compoundTag.m_128405_(GameOveral.OveralData.TTIMES, this.times);
        compoundTag.m_128356_(GameOveral.OveralData.TTIME_DAY, this.day);
        return compoundTag;
    }

    @Override
    public void m_77760_(boolean b) {
        super.m_77760_(b);
    }
}
