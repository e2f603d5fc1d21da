/*
 * Adds nothing to MethodUpdata, so any Data is also a MethodUpdata.
 */
package com.solsanor.proxy.connector;

public interface Data extends MethodUpdata{
}
