// Stand-in for Minecraft's ClientLevel: the client's copy of a dimension, with its special effects (sky and fog).
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
    private final Scoreboard scoreboard = new Scoreboard();

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    @Override
    public Scoreboard m_6188_() {
        return scoreboard;
    }

    /** effects: those registered under the dimension's id (the overworld, the_nether and the_end use their own ids). */
    public DimensionSpecialEffects m_104583_() {
        return DimensionSpecialEffects.forEffects(m_46472_().m_135782_());
    }

    /** onChunkLoaded: the chunk is present from then on. */
    public void m_171649_(ChunkPos pos) {
        m_6325_(pos.f_45578_, pos.f_45579_);
    }
}
