// Stand-in for Minecraft's Fluid: empty, water or lava, with its source state.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Fluid {
    private final FluidState source;

    public Fluid() { this.source = new FluidState(this, 8); }

    public FluidState m_76145_() { return source; }
    @SuppressWarnings("unchecked")
    public Holder.Reference<Fluid> m_205069_() { return ((ForgeRegistry<Fluid>) ForgeRegistries.FLUIDS).holder(this); }
    public boolean m_205067_(TagKey<Fluid> tag) { Holder<Fluid> h = m_205069_(); return h != null && h.m_203656_(tag); }
    /**
     * Only identity counts here, so water and flowing water differ, unlike Minecraft, which treats
     * each pair as one fluid.
     */
    public boolean m_6212_(Fluid other) { return other == this; }
    @Override public String toString() { return "Fluid{" + ForgeRegistries.FLUIDS.getKey(this) + "}"; }
}
