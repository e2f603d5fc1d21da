/*
 * Field-backed MethodUpdata: the sun flag is stored and returned as given, null included, and the
 * armor getter returns the int field.
 */
package com.solsanor.proxy;

import com.solsanor.proxy.connector.MethodUpdata;

public class Proxy implements MethodUpdata{
    Boolean isSun;
    int armor;
    @Override
    public void setIsSunSensitive(Boolean value) {
        isSun=value;
    }

    @Override
    public Boolean getIsSunSensitive() {
        return isSun;
    }

    @Override
    public int solsanor$getMaxArmor() {
        return armor;
    }
}
