/*
 * Contract for a Boolean sun-sensitivity setter and getter plus an int max-armor getter.
 */
package com.solsanor.proxy.connector;

public interface MethodUpdata {
    void setIsSunSensitive(Boolean value);
    Boolean getIsSunSensitive();
    int solsanor$getMaxArmor();
}
