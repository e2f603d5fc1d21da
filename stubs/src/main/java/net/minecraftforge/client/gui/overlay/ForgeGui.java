// Stand-in for Forge's ForgeGui: draws every overlay in order, each between RenderGuiOverlayEvent.Pre and Post.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui extends Gui {
    public int leftHeight = 39;
    public int rightHeight = 39;

    public ForgeGui(Minecraft minecraft) {
        super(minecraft);
    }

    public Minecraft getMinecraft() {
        return f_92986_;
    }

    public Font getFont() {
        return f_92986_.f_91062_;
    }

    /** render: a cancelled Pre skips the overlay and its Post. */
    @Override
    public void m_280421_(GuiGraphics guiGraphics, float partialTick) {
        int width = f_92986_.m_91268_().m_85445_();
        int height = f_92986_.m_91268_().m_85446_();
        leftHeight = 39;
        rightHeight = 39;
        // No RenderGuiEvent is posted around this loop, unlike Forge's gui, so only the
        // per-overlay events fire.
        for (NamedGuiOverlay overlay : GuiOverlayManager.getOverlays()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(f_92986_.m_91268_(), guiGraphics, partialTick, overlay))) {
                continue;
            }
            overlay.overlay().render(this, guiGraphics, partialTick, width, height);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(f_92986_.m_91268_(), guiGraphics, partialTick, overlay));
        }
    }
}
