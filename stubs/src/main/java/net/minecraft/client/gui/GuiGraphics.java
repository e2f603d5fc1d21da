// Stand-in for Minecraft's GuiGraphics: records what is drawn (text, rectangles, textures), placed by the pose, so a run can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** One drawing: kind is text, fill or blit; color is ARGB (the shader colour's alpha applied). */
    public record Draw(String kind, String text, ResourceLocation texture, int x, int y, int width, int height, int color) {
        @Override
        public String toString() {
            return switch (kind) {
                case "text" -> String.format("text \"%s\" at %d,%d #%08X", text, x, y, color);
                case "fill" -> String.format("fill %d,%d %dx%d #%08X", x, y, width, height, color);
                default -> String.format("blit %s at %d,%d %dx%d", texture, x, y, width, height);
            };
        }
    }

    private final Minecraft minecraft;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    private final List<Draw> draws = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    public List<Draw> draws() {
        return draws;
    }

    public List<Draw> draws(String kind) {
        return draws.stream().filter(d -> d.kind().equals(kind)).toList();
    }

    /** The text of every text drawing, in order. */
    public List<String> texts() {
        return draws("text").stream().map(Draw::text).toList();
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    private void add(String kind, String text, ResourceLocation texture, int x, int y, int w, int h, int color) {
        PoseStack.Pose p = pose.m_85850_();
        int alpha = Math.round(((color >>> 24) == 0 && !kind.equals("fill") ? 255 : (color >>> 24)) * RenderSystem.getShaderColor()[3]);
        draws.add(new Draw(kind, text, texture, (int) Math.round(p.x(x)), (int) Math.round(p.y(y)),
                (int) Math.round(w * p.sx), (int) Math.round(h * p.sy), alpha << 24 | color & 0xFFFFFF));
    }

    /** drawString(Font, Component, x, y, color), with shadow; returns the x after the text. */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        add("text", text.getString(), null, x, y, font.m_92852_(text), font.f_92710_, color);
        return x + font.m_92852_(text) + 1;
    }

    /** drawCenteredString(Font, Component, centerX, y, color) */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280430_(font, text, centerX - font.m_92852_(text) / 2, y, color);
    }

    /** fill(minX, minY, maxX, maxY, color): corners in either order. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        int minX = Math.min(x1, x2), maxX = Math.max(x1, x2), minY = Math.min(y1, y2), maxY = Math.max(y1, y2);
        add("fill", null, null, minX, minY, maxX - minX, maxY - minY, color);
    }

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        add("blit", null, texture, x, y, width, height, 0xFFFFFFFF);
    }

    /** blit(texture, x, y, u, v, width, height), from a 256x256 texture */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }
}
