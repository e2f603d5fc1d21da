// Stand-in for Forge's CapabilityProvider: the base that gathers attached capabilities (AttachCapabilitiesEvent) and saves them as ForgeCaps.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B extends ICapabilityProviderImpl<B>> implements ICapabilityProviderImpl<B> {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps;
    private final List<LazyOptional<?>> handed = new ArrayList<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    /** Posts AttachCapabilitiesEvent for this object, once. */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        if (caps != null) return;
        caps = new LinkedHashMap<>();
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = new LinkedHashMap<>(event.getCapabilities());
    }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        gatherCapabilities();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r != null && r.isPresent()) { handed.add(r); return r; }
        }
        return LazyOptional.empty();
    }

    /**
     * Invalidates and revives every LazyOptional this provider has handed out, whereas Forge's
     * invalidateCaps only runs the attached invalidation listeners and its reviveCaps only resets
     * the flag.
     */
    @Override public void invalidateCaps() { valid = false; handed.forEach(LazyOptional::invalidate); }
    @Override public void reviveCaps() { valid = true; handed.forEach(LazyOptional::revive); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final CompoundTag serializeCaps() {
        gatherCapabilities();
        CompoundTag tag = new CompoundTag();
        // Gives an empty tag when nothing is attached, where Forge's serializeCaps returns null.
        caps.forEach((id, p) -> { if (p instanceof INBTSerializable s) tag.m_128365_(id.toString(), (Tag) s.serializeNBT()); });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeCaps(CompoundTag tag) {
        gatherCapabilities();
        caps.forEach((id, p) -> { if (p instanceof INBTSerializable s && tag.m_128441_(id.toString())) s.deserializeNBT(tag.m_128423_(id.toString())); });
    }
}
