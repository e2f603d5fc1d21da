/*
 * Declares a checkRules method taking day time, players, spawner and day configs; its body is
 * empty, so calls have no effect.
 */
package com.solsanor.events.functions.spawner;

import com.solsanor.client.config.data.DayConfig;
import com.solsanor.client.config.data.SpawnerConfig;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class SpawnerSystemGame {
    public static void checkRules(long daytime, List<ServerPlayer> players, SpawnerConfig spawnerConfig, DayConfig dayConfig) {
    }
}
