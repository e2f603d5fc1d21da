package com.solsanor.client.render.gui;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.mod.IMod;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * The day and blood-moon titles. SetTitle starts one; the overlay then fades it in, keeps it and
 * fades it out, counting GUI ticks from the moment it was set.
 */
@OnlyIn(Dist.CLIENT)
public class TitleHud {
    public static final IGuiOverlay OVERLAY = TitleHud::render;

    // Title text is drawn 4x, the subtitle 2x, as the vanilla title is.
    private static final float TITLE_SCALE = 4.0f;
    private static final float SUBTITLE_SCALE = 2.0f;
    // The picture sits above the text, centred, at this size.
    private static final int TEXTURE_WIDTH = 128;
    private static final int TEXTURE_HEIGHT = 32;

    private static Component title;
    private static Component subtitle;
    private static ResourceLocation texture;
    private static int fadeIn;
    private static int stay;
    private static int fadeOut;
    private static int startTick;

    public static void SetTitle(Component Title, Component SubTitle, int FadeIn, int Stay, int FadeOut) {
        SetTitle(Title, SubTitle, FadeIn, Stay, FadeOut, false, null);
    }

    /**
     * A new title replaces the one showing. With showTexture off, or a null texture, only the text
     * is drawn. Negative times count as 0.
     */
    public static synchronized void SetTitle(Component Title, Component SubTitle, int FadeIn, int Stay, int FadeOut, boolean showTexture, ResourceLocation Texture) {
        title = Title;
        subtitle = SubTitle;
        texture = showTexture ? Texture : null;
        fadeIn = Math.max(0, FadeIn);
        stay = Math.max(0, Stay);
        fadeOut = Math.max(0, FadeOut);
        startTick = Minecraft.m_91087_().f_91065_.m_93079_();
    }

    public static synchronized void Clear() {
        title = null;
        subtitle = null;
        texture = null;
    }

    /**
     * 0 to 1 over fadeIn, 1 while staying, 1 to 0 over fadeOut; -1 once the title is over.
     */
    public static float getAlpha(float ticks) {
        if (ticks < 0 || ticks >= fadeIn + stay + fadeOut) return -1;
        if (ticks < fadeIn) return ticks / fadeIn;
        if (ticks < fadeIn + stay) return 1.0f;
        return (fadeIn + stay + fadeOut - ticks) / fadeOut;
    }

    public static synchronized boolean isShowing() {
        return title != null;
    }

    private static synchronized void render(ForgeGui forgeGui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        if (title == null) return;
        Minecraft minecraft = forgeGui.getMinecraft();
        float alpha = getAlpha(forgeGui.m_93079_() - startTick + partialTick);
        if (alpha < 0) {
            Clear();
            return;
        }
        GuiConfig guiConfig = EndofdayConfig.getGuiConfigsets() == null ? null : EndofdayConfig.getGuiConfigsets().get();
        // The title keeps its time even while hidden, so turning the switch on mid-way shows the rest.
        if (guiConfig == null || !guiConfig.getPairOfBoolean(IMod.SetKey("title_hud_enable")).value || minecraft.f_91066_.f_92063_) return;
        // Like the vanilla title, nothing is drawn below an alpha of 8.
        int alphaByte = Mth.m_14045_((int) (alpha * 255.0f), 0, 255);
        if (alphaByte <= 8) return;
        int color = 0xFFFFFF | alphaByte << 24;
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(screenWidth / 2.0f, screenHeight / 2.0f, 0.0f);
        if (texture != null) {
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alphaByte / 255.0f);
            guiGraphics.m_280163_(texture, -TEXTURE_WIDTH / 2, -TEXTURE_HEIGHT - 40, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
        }
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(TITLE_SCALE, TITLE_SCALE, TITLE_SCALE);
        guiGraphics.m_280430_(minecraft.f_91062_, title, -minecraft.f_91062_.m_92852_(title) / 2, -10, color);
        guiGraphics.m_280168_().m_85849_();
        if (subtitle != null) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(SUBTITLE_SCALE, SUBTITLE_SCALE, SUBTITLE_SCALE);
            guiGraphics.m_280430_(minecraft.f_91062_, subtitle, -minecraft.f_91062_.m_92852_(subtitle) / 2, 5, color);
            guiGraphics.m_280168_().m_85849_();
        }
        guiGraphics.m_280168_().m_85849_();
    }
}
