// Stand-in for blaze3d's Window: its size in pixels and in GUI-scaled units.
package com.mojang.blaze3d.platform;

public class Window {
    private int width;
    private int height;
    private double guiScale;

    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        int w = (int) (width / guiScale);
        return width / guiScale > w ? w + 1 : w;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        int h = (int) (height / guiScale);
        return height / guiScale > h ? h + 1 : h;
    }
}
