// Stand-in for Minecraft's LevelRenderer, the sky part only: the colours a frame's sky, sunrise glow and fog get from
// the level's time and its dimension's effects (recorded, no pixels).
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public class LevelRenderer {
    /** What one frame's sky looks like: RGB colours from 0 to 1, the glow RGBA or null. */
    public record Sky(DimensionSpecialEffects.SkyType type, Vec3 skyColor, float[] sunrise, Vec3 fogColor, boolean foggy) {
        @Override
        public String toString() {
            return "sky " + skyColor + ", glow " + java.util.Arrays.toString(sunrise) + ", fog " + fogColor + (foggy ? " (thick)" : "");
        }
    }

    private static final Vec3 SKY = rgb(0x78A7FF);
    private static final Vec3 FOG = rgb(0xC0D8FF);

    private static Vec3 rgb(int c) {
        return new Vec3((c >> 16 & 255) / 255.0, (c >> 8 & 255) / 255.0, (c & 255) / 255.0);
    }

    /** The fraction of the day (0 at noon's quarter before, as the game counts) for a day time in ticks. */
    public static float timeOfDay(long dayTime) {
        double d0 = (dayTime / 24000.0 - 0.25) - Math.floor(dayTime / 24000.0 - 0.25);
        double d1 = 0.5 - Math.cos(d0 * Math.PI) / 2.0;
        return (float) (d0 * 2.0 + d1) / 3.0F;
    }

    /** renderSky for a dimension's effects at a day time. */
    public Sky renderSky(DimensionSpecialEffects effects, long dayTime, float partialTick) {
        float t = timeOfDay(dayTime);
        float brightness = (float) Math.max(0, Math.min(1, Math.cos(t * Math.PI * 2) * 2 + 0.5));
        Vec3 sky = SKY.m_82490_(brightness);
        float[] glow = effects.m_7518_(t, partialTick);
        Vec3 fog = effects.m_5927_(FOG, brightness);
        if (effects.m_5781_(0, 0)) {
            // Foggy: no sky dome and no glow are drawn, so the sky shows the clear colour, the fog's.
            return new Sky(effects.m_108883_(), fog, null, fog, true);
        }
        return new Sky(effects.m_108883_(), sky, glow == null ? null : glow.clone(), fog, false);
    }
}
