// Stand-in for Minecraft's ParticleType: a particle's id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleType<T extends ParticleOptions> {
    private final ResourceLocation id;
    /**
     * Unlike the game's ParticleType, which has no id field, this stub stores its id and prints it
     * as toString.
     */
    protected ParticleType(ResourceLocation id) { this.id = id; }
    public ResourceLocation id() { return id; }
    @Override public String toString() { return id.toString(); }
}
