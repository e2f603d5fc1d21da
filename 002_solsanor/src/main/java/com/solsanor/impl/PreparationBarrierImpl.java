/*
 * Implements PreparableReloadListener.PreparationBarrier by wrapping the given value in an already
 * completed CompletableFuture, so stages chained on it continue at once.
 */
package com.solsanor.impl;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.packs.resources.PreparableReloadListener;

public class PreparationBarrierImpl implements PreparableReloadListener.PreparationBarrier {
    @Override
    public <T> CompletableFuture<T> m_6769_(T value) {
        return CompletableFuture.completedFuture(value);
    }
}
