// Stand-in for Minecraft's BlockBehaviour: the block properties that the level's physics, light and spawning read.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    public static class Properties {
        public boolean hasCollision = true, air, replaceable, climbable, fullCube = true, spawnable = true;
        public int lightEmission;
        public float destroyTime, explosionResistance;
        public SoundType soundType = SoundType.f_56742_;
        public Fluid fluid = Fluids.f_76191_;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60910_() { hasCollision = false; fullCube = false; return this; }
        public Properties m_60955_() { fullCube = false; return this; }
        public Properties light(int level) { lightEmission = level; return this; }
        /**
         * Resistance is stored as given, whereas Minecraft's clamps a negative resistance to zero.
         */
        public Properties m_60913_(float time, float resistance) { destroyTime = time; explosionResistance = resistance; return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60966_() { return m_60978_(0); }
        public Properties m_60918_(SoundType s) { soundType = s; return this; }
        public Properties m_60996_() { air = true; hasCollision = false; fullCube = false; replaceable = true; spawnable = false; return this; }
        public Properties fluid(Fluid f) { fluid = f; hasCollision = false; fullCube = false; replaceable = true; spawnable = false; return this; }
        /**
         * Minecraft decides climbing by the climbable block tag and keeps a ladder's thin
         * collision box, but here a climbable block loses its collision.
         */
        public Properties climbable() { climbable = true; hasCollision = false; fullCube = false; return this; }
        public Properties noSpawn() { spawnable = false; return this; }
    }
}
