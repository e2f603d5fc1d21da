// Stand-in for Forge's RegistryObject: a deferred reference to an entry, filled when its registry fires.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<T> key;
    T value;

    RegistryObject(ResourceLocation name, ResourceKey<T> key) { this.name = name; this.key = key; }

    @Override public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }
    public ResourceLocation getId() { return name; }
    public ResourceKey<T> getKey() { return key; }
    public boolean isPresent() { return value != null; }
    /**
     * Wraps the value itself, where Forge's getHolder gives an Optional of a Holder.
     */
    public Optional<T> getHolder() { return Optional.ofNullable(value); }
    @Override public String toString() { return "RegistryObject{" + name + "}"; }
}
