/*
 * Client HUD overlay, exposed as OVERLAY, that draws configurable info lines and an optional icon.
 * On each call it reads the current GuiConfig and expands tags in each game_info line with live
 * values such as the zombie count, block light at the player and fps. It lays the lines out
 * vertically from hud_x and hud_y, using hud_iron_size as the row height.
 */
package com.solsanor.client.render.gui;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.RuleCache;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

@OnlyIn(Dist.CLIENT)
public class EndDayTimeDayHudRender {
    public static final IGuiOverlay OVERLAY = EndDayTimeDayHudRender::render;

    private static final ResourceLocation ICON_LOCATION = new ResourceLocation("solsanor", "textures/ui/hud/icon.png");

    private static void render(ForgeGui forgeGui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        GuiConfig guiConfig = EndofdayConfig.getGuiConfigsets().get();
        // Nothing is drawn when f_92063_ is set or no config is loaded.
        if (minecraft.f_91066_.f_92063_ || guiConfig == null) return;
        // The text and the icon also both need hud_enable on and f_91080_ to be null.
        if (guiConfig.getPairOfBoolean(IMod.SetKey("hud_enable")).value && minecraft.f_91080_ == null) {
            String[] listdata = guiConfig.getPairOfString(IMod.SetKey("game_info")).value;
            // Only the first hud_color entry is used. If m_131268_ returns null for it, the
            // text is drawn in the default #FFFFFF.
            String Color = guiConfig.getIndexValue(guiConfig.getPairOfString(IMod.SetKey("hud_color")).value, 0);
            for (int j = 0; j < listdata.length; j++) {
                // Rows step by hud_iron_size and are offset by a third of it; with hud_y 10 and
                // size 12, row 0 sits at 14 and row 1 at 26.
                int y = guiConfig.getPairOfIntsInt(IMod.SetKey("hud_y")).value + guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value / 3 + (guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value * j);
                // While the level or player is null, each row is skipped rather than the whole
                // overlay, since the tag values read both.
                if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) continue;
                // Text starts at hud_x plus two icon sizes, one size to the right of the icon,
                // which is drawn at hud_x plus one size.
                guiGraphics.m_280430_(
                        minecraft.f_91062_,
                        IMod.ParseTagsClient(
                                listdata[j],
                                minecraft.f_91074_,
                                new IMod.TagInfo<>("&Zombie_count", RuleCache.cache.getCount(minecraft.f_91073_, EntityType.f_20501_)),
                                new IMod.TagInfo<>("&brightness_player", minecraft.f_91073_.m_45517_(LightLayer.BLOCK, minecraft.f_91074_.m_20183_())),
                                new IMod.TagInfo<>("&fps", minecraft.m_260875_())
                        ),
                        guiConfig.getPairOfIntsInt(IMod.SetKey("hud_x")).value + (guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value * 2),
                        y,
                        Objects.requireNonNullElse(TextColor.m_131268_(Color), TextColor.m_131268_("#FFFFFF")).m_131265_()
                );
            }
            if (guiConfig.getPairOfBoolean(IMod.SetKey("show_iron")).value) {
                // hud_iron_size is passed for all four size arguments, and the icon's top edge
                // sits at hud_y, a third of a size above the first text row.
                guiGraphics.m_280163_(
                        ICON_LOCATION,
                        guiConfig.getPairOfIntsInt(IMod.SetKey("hud_x")).value + guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value,
                        guiConfig.getPairOfIntsInt(IMod.SetKey("hud_y")).value,
                        0, 0,
                        guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value,
                        guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value,
                        guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value,
                        guiConfig.getPairOfIntsInt(IMod.SetKey("hud_iron_size")).value
                );
            }
        }
    }
}
