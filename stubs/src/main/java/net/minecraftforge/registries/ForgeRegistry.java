// Stand-in for Forge's ForgeRegistry: one registry, both Forge's and vanilla's view; vanilla entries load on first use.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.fml.ModLoadingContext;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final String vanillaClass;
    private boolean bootstrapped;
    private ResourceLocation defaultKey;
    private final Map<ResourceLocation, Holder.Reference<V>> byId = new LinkedHashMap<>();
    private final Map<V, Holder.Reference<V>> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key, String vanillaClass) {
        this.key = key;
        this.vanillaClass = vanillaClass;
        ALL.put(key, this);
    }

    /** Unknown ids then give the entry under this key, as Forge's defaulted registries do (air, empty, pig). */
    public ForgeRegistry<V> withDefault(String key) { defaultKey = new ResourceLocation(key); return this; }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistries.init();
        ForgeRegistry<V> r = (ForgeRegistry<V>) ALL.get(key);
        return r != null ? r : new ForgeRegistry<>((ResourceKey<Registry<V>>) key, null);
    }

    /** Loads the vanilla class whose static fields register the game's own entries. */
    private void boot() {
        if (bootstrapped || vanillaClass == null) return;
        bootstrapped = true;
        try {
            Class.forName(vanillaClass, true, ForgeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops every entry outside the minecraft namespace (a new game in the same JVM registers its mods' entries again). */
    public void removeModded() {
        boot();
        byId.values().removeIf(h -> {
            boolean modded = !h.m_205785_().m_135782_().m_135827_().equals("minecraft");
            if (modded) byValue.remove(h.m_203334_());
            return modded;
        });
    }

    /** Every registry made so far. */
    public static java.util.Collection<ForgeRegistry<?>> all() { return ALL.values(); }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceKey<? extends Registry<V>> m_123023_() { return key; }
    @Override public ResourceLocation getRegistryName() { return key.m_135782_(); }

    @Override public void register(String id, V value) {
        ModLoadingContext ctx = ModLoadingContext.get();
        register(id.contains(":") ? new ResourceLocation(id) : new ResourceLocation(ctx != null ? ctx.getActiveNamespace() : "minecraft", id), value);
    }

    /**
     * Entries are accepted at any time here, while Forge rejects an object added after its
     * registry has been locked.
     */
    @Override public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        Holder.Reference<V> holder = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
    }

    @Override public boolean containsKey(ResourceLocation id) { boot(); return byId.containsKey(id); }
    @Override public boolean m_7804_(ResourceLocation id) { return containsKey(id); }
    @Override public boolean containsValue(V value) { boot(); return byValue.containsKey(value); }
    @Override public boolean isEmpty() { boot(); return byId.isEmpty(); }
    @Override public V getValue(ResourceLocation id) {
        boot();
        Holder.Reference<V> h = byId.get(id);
        if (h == null && defaultKey != null) h = byId.get(defaultKey);
        return h == null ? null : h.m_203334_();
    }
    @Override public V m_7745_(ResourceLocation id) { return getValue(id); }
    @Override public V m_6246_(ResourceKey<V> k) { return getValue(k.m_135782_()); }
    @Override public ResourceLocation getKey(V value) { boot(); Holder.Reference<V> h = byValue.get(value); return h == null ? null : h.m_205785_().m_135782_(); }
    @Override public ResourceLocation m_7981_(V value) { return getKey(value); }
    @Override public Optional<ResourceKey<V>> getResourceKey(V value) { boot(); return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::m_205785_); }
    @Override public Optional<ResourceKey<V>> m_7854_(V value) { return getResourceKey(value); }
    @Override public Set<ResourceLocation> getKeys() { boot(); return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Set<ResourceLocation> m_6566_() { return getKeys(); }
    @Override public Collection<V> getValues() { boot(); List<V> out = new ArrayList<>(); byId.values().forEach(h -> out.add(h.m_203334_())); return out; }
    @Override public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        boot();
        Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
        byId.values().forEach(h -> out.add(Map.entry(h.m_205785_(), h.m_203334_())));
        return out;
    }
    @Override public Optional<Holder<V>> getHolder(ResourceLocation id) { boot(); return Optional.ofNullable(byId.get(id)); }
    @Override public Optional<Holder<V>> getHolder(V value) { boot(); return Optional.ofNullable(byValue.get(value)); }
    @Override public Optional<Holder.Reference<V>> m_203636_(ResourceKey<V> k) { boot(); return Optional.ofNullable(byId.get(k.m_135782_())); }
    @Override public Holder<V> getDelegateOrThrow(V value) { return getHolder(value).orElseThrow(() -> new IllegalStateException("Unregistered entry " + value + " in " + key.m_135782_())); }
    @Override public Holder<V> m_263177_(V value) { boot(); Holder<V> h = byValue.get(value); return h != null ? h : Holder.m_205709_(value); }
    /** The holder of an entry, made unbound-safe for entries built before registration (their key is then looked up lazily). */
    public Holder.Reference<V> holder(V value) { boot(); return byValue.get(value); }
    @Override public Iterable<Holder<V>> m_206058_(TagKey<V> tag) {
        boot();
        List<Holder<V>> out = new ArrayList<>();
        for (ResourceLocation id : tag.m_ids()) if (byId.containsKey(id)) out.add(byId.get(id));
        return out;
    }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
