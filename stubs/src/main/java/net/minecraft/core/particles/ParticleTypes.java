// Stand-in for Minecraft's ParticleTypes: the particles that the code names.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType f_123813_ = of("explosion");
    public static final SimpleParticleType f_123762_ = of("entity_effect");

    private static SimpleParticleType of(String id) { return new SimpleParticleType(new ResourceLocation(id)); }
}
