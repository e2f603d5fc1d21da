// Stand-in for blaze3d's RenderSystem: keeps the render state that drawing reads (shader colour, shader texture, blending).
package com.mojang.blaze3d.systems;


public class RenderSystem {
    private static final float[] SHADER_COLOR = {1, 1, 1, 1};
    private static boolean blend;

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() {
        return SHADER_COLOR.clone();
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }
}
