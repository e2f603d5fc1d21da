/*
 * Enum with no constants, so values() returns an empty array.
 */
package com.solsanor.world.data;

public enum quality {
}
