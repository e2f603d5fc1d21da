// Stand-in for Minecraft's Gui (the in-game HUD): its tick count, the chat and the vanilla title.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Gui {
    /** minecraft */
    protected final Minecraft f_92986_;
    /** tickCount */
    protected int f_92989_;
    private final ChatComponent chat = new ChatComponent();
    private Component title;

    public Gui(Minecraft minecraft) {
        this.f_92986_ = minecraft;
    }

    /** getGuiTicks */
    public int m_93079_() {
        return f_92989_;
    }

    /** tick */
    public void m_93066_() {
        f_92989_++;
    }

    /** getChat */
    public ChatComponent m_93076_() {
        return chat;
    }

    public Component getTitle() {
        return title;
    }

    /** render */
    public void m_280421_(GuiGraphics guiGraphics, float partialTick) {
    }
}
