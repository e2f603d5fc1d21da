/*
 * Mutable holder for one player's ID, day count, Monery amount and sync flag, which
 * CapaPlayerDatas fills from NBT and writes back.
 */
package com.solsanor.events.capabilities;

public class EndofDayPlayerDatas {
    private String ID;
    private int Days;
    private float Monery;
    /**
     * Boxed Boolean, so unlike the other fields it can hold null.
     */
    private Boolean sync;
    /**
     * Leaves ID and sync null and both numbers zero until the setters run.
     */
    public EndofDayPlayerDatas(){}
    public EndofDayPlayerDatas(String ID,int days, float monery,Boolean sync){
        this.ID = ID;
        Days = days;
        Monery = monery;
        this.sync= sync;
    }
    public int getDays() {
        return Days;
    }
    public void setDays(int days) {
        Days = days;
    }
    public float getMonery() {
        return Monery;
    }
    public void setMonery(float monery) {
        Monery = monery;
    }
    public String getID() {
        return ID;
    }
    public void setID(String ID) {
        this.ID = ID;
    }
    public Boolean getSync() {
        return sync;
    }
    public void setSync(Boolean sync) {
        this.sync = sync;
    }
}
