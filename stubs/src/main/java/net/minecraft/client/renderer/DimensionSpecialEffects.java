// Stand-in for Minecraft's DimensionSpecialEffects: a dimension's sky type, sunrise glow and fog colour, by effects id
// (overworld, the_nether, the_end; mods add theirs through RegisterDimensionSpecialEffectsEvent).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    public static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    static {
        EFFECTS.put(new ResourceLocation("overworld"), new OverworldEffects());
        EFFECTS.put(new ResourceLocation("the_nether"), new NetherEffects());
        EFFECTS.put(new ResourceLocation("the_end"), new EndEffects());
    }

    private final float[] sunriseCol = new float[4];
    private final SkyType skyType;

    /**
     * Only skyType is kept: the cloud level, hasGround, forceBrightLightmap and
     * constantAmbientLight arguments are dropped, while the game stores each and gives it back
     * through a getter.
     */
    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.skyType = skyType;
    }

    /** The effects registered under an effects id, the overworld's when none is. */
    public static DimensionSpecialEffects forEffects(ResourceLocation effectsId) {
        return EFFECTS.getOrDefault(effectsId, EFFECTS.get(new ResourceLocation("overworld")));
    }

    /** getSunriseColor: the RGBA glow near sunrise and sunset, null otherwise. */
    public float[] m_7518_(float timeOfDay, float partialTicks) {
        float c = (float) Math.cos(timeOfDay * (Math.PI * 2));
        if (c >= -0.4F && c <= 0.4F) {
            float f3 = c / 0.4F * 0.5F + 0.5F;
            float f4 = 1.0F - (1.0F - (float) Math.sin(f3 * Math.PI)) * 0.99F;
            sunriseCol[0] = f3 * 0.3F + 0.7F;
            sunriseCol[1] = f3 * f3 * 0.7F + 0.2F;
            sunriseCol[2] = 0.2F;
            sunriseCol[3] = f4 * f4;
            return sunriseCol;
        }
        return null;
    }

    /** skyType */
    public SkyType m_108883_() {
        return skyType;
    }

    /** getBrightnessDependentFogColor */
    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    /** isFoggyAt */
    public abstract boolean m_5781_(int x, int y);

    public enum SkyType {
        NONE, NORMAL, END
    }

    public static class OverworldEffects extends DimensionSpecialEffects {
        public OverworldEffects() {
            super(192.0F, true, SkyType.NORMAL, false, false);
        }

        @Override
        public Vec3 m_5927_(Vec3 fogColor, float brightness) {
            return fogColor.m_82542_(brightness * 0.94F + 0.06F, brightness * 0.94F + 0.06F, brightness * 0.91F + 0.09F);
        }

        @Override
        public boolean m_5781_(int x, int y) {
            return false;
        }
    }

    public static class NetherEffects extends DimensionSpecialEffects {
        public NetherEffects() {
            super(Float.NaN, true, SkyType.NONE, false, true);
        }

        @Override
        public Vec3 m_5927_(Vec3 fogColor, float brightness) {
            return fogColor;
        }

        @Override
        public boolean m_5781_(int x, int y) {
            return true;
        }
    }

    public static class EndEffects extends DimensionSpecialEffects {
        public EndEffects() {
            super(Float.NaN, false, SkyType.END, true, false);
        }

        @Override
        public Vec3 m_5927_(Vec3 fogColor, float brightness) {
            return fogColor.m_82490_(0.15F);
        }

        @Override
        public boolean m_5781_(int x, int y) {
            return false;
        }

        @Override
        public float[] m_7518_(float timeOfDay, float partialTicks) {
            return null;
        }
    }
}
