// Stand-in for Architectury's EventBuses: each mod's event bus by mod id.
package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.IEventBus;

public final class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();
    private static final Map<String, List<Consumer<IEventBus>>> WAITING = new HashMap<>();

    public static void registerModEventBus(String modId, IEventBus bus) {
        if (BUSES.putIfAbsent(modId, bus) != null) throw new IllegalStateException("Can't register event bus for mod '" + modId + "' because it was previously registered!");
        List<Consumer<IEventBus>> waiting = WAITING.remove(modId);
        if (waiting != null) waiting.forEach(c -> c.accept(bus));
    }

    public static Optional<IEventBus> getModEventBus(String modId) { return Optional.ofNullable(BUSES.get(modId)); }

    /** A new game starts with no buses. */
    public static void clear() { BUSES.clear(); WAITING.clear(); }
}
