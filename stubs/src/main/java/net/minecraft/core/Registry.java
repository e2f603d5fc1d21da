// Stand-in for Minecraft's Registry: ids to entries, with holders and tags.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();
    ResourceLocation m_7981_(T value);
    Optional<ResourceKey<T>> m_7854_(T value);
    T m_7745_(ResourceLocation id);
    T m_6246_(ResourceKey<T> key);
    boolean m_7804_(ResourceLocation id);
    Set<ResourceLocation> m_6566_();
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);
    Holder<T> m_263177_(T value);
    Iterable<Holder<T>> m_206058_(TagKey<T> tag);
}
