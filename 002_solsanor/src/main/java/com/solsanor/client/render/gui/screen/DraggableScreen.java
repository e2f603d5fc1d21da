/*
 * A screen that draws nothing of its own, passes mouse clicks to the parent and leaves the game
 * running while open; ClientForgeBus opens a new one on each OpenScreenKey press.
 */
package com.solsanor.client.render.gui.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class DraggableScreen extends Screen {

    public DraggableScreen() {
        super(Component.m_237113_("test"));
    }

    /**
     * The empty body replaces the parent's drawing, so not even a background appears.
     */
    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

    }


    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button){
        return super.m_6375_(mouseX,mouseY,button);
    }


    @Override
    public boolean m_7043_() {
        //禁止暂停游戏
        return false;
    }
}
