// Stand-in for Forge's DeferredRegister: entries built and registered when the mod bus fires RegisterEvent for its registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Each RegistryObject gets its value written in directly here, whereas Forge's RegistryObject
 * looks its value up from the registry once that registry has been filled.
 */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) { this.registryKey = registryKey; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (registered) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        ResourceLocation id = new ResourceLocation(modid, name);
        @SuppressWarnings({"unchecked", "rawtypes"}) RegistryObject<I> obj = new RegistryObject<I>(id, (ResourceKey<I>) (ResourceKey) ResourceKey.m_135785_(registryKey, id));
        entries.put(obj, sup);
        return obj;
    }

    /** Listens on the mod bus for this registry's RegisterEvent. */
    public void register(IEventBus bus) {
        bus.addListener(net.minecraftforge.eventbus.api.EventPriority.NORMAL, false, RegisterEvent.class, event -> {
            if (event.getRegistryKey() == registryKey) addEntries(event.getForgeRegistry());
        });
    }

    @SuppressWarnings("unchecked")
    private void addEntries(ForgeRegistry<?> target) {
        registered = true;
        ForgeRegistry<T> registry = (ForgeRegistry<T>) target;
        entries.forEach((obj, sup) -> {
            T value = sup.get();
            registry.register(obj.getId(), value);
            ((RegistryObject<T>) obj).value = value;
        });
    }

    public Collection<RegistryObject<T>> getEntries() {
        @SuppressWarnings("unchecked") Collection<RegistryObject<T>> keys = (Collection<RegistryObject<T>>) (Collection<?>) entries.keySet();
        return Collections.unmodifiableCollection(keys);
    }
    public ResourceKey<? extends Registry<T>> getRegistryKey() { return registryKey; }
    public String getNamespace() { return modid; }
}
