package com.solsanor.client.render.level;

import com.solsanor.mod.overal.GameOveral;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The overworld's effects with a blood moon: while the blood flag is set the fog is red and thick,
 * so the game draws no sky dome and the whole sky shows the red fog (the glow, red too, tints the
 * fog toward the sun); otherwise everything is the vanilla overworld's.
 */
@OnlyIn(Dist.CLIENT)
public class BloodMoonRenders extends DimensionSpecialEffects {
    // RGBA of the glow spread over the sky during a blood moon.
    private static final float[] BLOOD_SKY = {0.75f, 0.05f, 0.05f, 0.85f};
    private final DimensionSpecialEffects overworld = new DimensionSpecialEffects.OverworldEffects();

    public BloodMoonRenders(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        super(cloudLevel, hasGround, skyType, forceBrightLightmap, constantAmbientLight);
    }

    public static boolean isBlood() {
        return GameOveral.OveralData.isIsBlood();
    }

    @Override
    public Vec3 m_5927_(Vec3 fogColor, float brightness) {
        if (isBlood()) {
            // Stays red even at midnight: never darker than 0.35 on the red channel.
            double red = Math.max(0.35D, brightness * 0.6D + 0.2D);
            return new Vec3(red, red * 0.08D, red * 0.08D);
        }
        return overworld.m_5927_(fogColor, brightness);
    }

    @Override
    public boolean m_5781_(int x, int y) {
        return isBlood() || overworld.m_5781_(x, y);
    }

    @Override
    public float[] m_7518_(float timeOfDay, float partialTicks) {
        if (isBlood()) {
            return BLOOD_SKY.clone();
        }
        return super.m_7518_(timeOfDay, partialTicks);
    }
}
