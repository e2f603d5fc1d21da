package com.solsanor.mod.overal;

/**
 * Tells which of two modes, TPA or BACK, a PlayerListCache entry holds.
 */
public enum PlayerCacheEnum {
    TPA,
    BACK
}
