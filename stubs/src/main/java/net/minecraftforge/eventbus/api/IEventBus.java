// Stand-in for Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers a Class's static listeners, or an object's instance listeners. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Returns true when the event was canceled. */
    boolean post(Event event);
}
