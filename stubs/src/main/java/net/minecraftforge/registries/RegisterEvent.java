// Stand-in for Forge's RegisterEvent: fired on each mod bus once per registry, in the game's registry order.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.getRegistryKey(); }
    public ForgeRegistry<?> getForgeRegistry() { return registry; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, java.util.function.Supplier<T> value) {
        if ((Object) key == registry.getRegistryKey()) ((ForgeRegistry<T>) registry).register(id, value.get());
    }

    /** What the host does at step 4: fire the event for each registry, blocks first as the game does. */
    public static void fireAll(IEventBus modBus) {
        for (ResourceKey<?> key : List.of(Registries.f_256747_, Registries.f_256808_, Registries.f_256913_, Registries.f_256929_, Registries.f_256840_,
                Registries.f_256939_, Registries.f_256728_, Registries.f_256952_, Registries.f_279569_)) {
            @SuppressWarnings({"unchecked", "rawtypes"}) ForgeRegistry<?> r = ForgeRegistry.of((ResourceKey) key);
            modBus.post(new RegisterEvent(r));
        }
    }
}
