/*
 * Draws four configurable client HUD bars (food, experience, armor and health), each from its own
 * GuiConfig.PairOfGui entry looked up by key. Every render method follows the same path: it
 * fetches the entry, and only when newGui is set and instance.f_91074_ is present does it anchor
 * the bar at the screen centre plus the renderPoint offsets. It then draws the bar either in flat
 * colour (background, border, tooltip text, inset fill) or as two textures (full background, and a
 * foreground cut to the value). The four methods differ mainly in how they scale the value to a
 * width. The private helpers fillrect and drawBorder turn origin-and-size boxes into the corner
 * pairs that m_280509_ takes.
 */
package com.solsanor.client.render.gui;

import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.DirectoryOveral;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Forge OnlyIn marker limits this class to the client distribution, so nothing on a dedicated
 * server may reference it.
 */
@OnlyIn(Dist.CLIENT)
public class Huds {
    /**
     * The render methods read and write no fields of this class, so this one shared instance
     * serves every caller.
     */
    public static final Huds EndHuds = new Huds();

    /**
     * Returns the entry's hide value whether or not anything was drawn, so it is still returned
     * when newGui is off or there is no f_91074_.
     */
    public Boolean FoodRender(Minecraft instance,
                              GuiConfig guiConfig,
                              GuiGraphics guiGraphics,
                              float partialTick,
                              int screenWidth,
                              int screenHeight) {
        GuiConfig.PairOfGui hud_gui = guiConfig.getPairOfGui("food_hud");

        // The null test comes before every use of f_91074_ in the branch, so nothing below reads
        // it while it is absent.
        if (hud_gui.newGui && (instance.f_91074_ != null)) {

            // Integer halving gives the centre: a 427 wide screen gives 213. renderPoint_x/y are
            // offsets from that centre, so negative values move the bar left or up.
            int screen_w = screenWidth / 2;
            int screen_h = screenHeight / 2;

            // Maps the value onto a scale of 20 across the configured width: 15 with width 100
            // gives 1500 / 20 = 75.
            float hudvalue = instance.f_91074_.m_36324_().m_38702_() * hud_gui.width / 20.0f;


            // pureColor is tested first, so an entry with both flags set gets only the flat-colour
            // bar. An entry with neither flag set draws nothing but still returns hide.
            if (hud_gui.pureColor) {
                // m_85836_ here is matched by m_85849_ at the end of the branch. Each branch in
                // this file calls them as a pair, so any early exit added between them would leave
                // them unbalanced.
                guiGraphics.m_280168_().m_85836_();
                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.backgroundColor); //底层颜色
                drawBorder(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.borderWidth, hud_gui.pure.borderColor); //边框颜色
                // The tooltip is placed at the bar origin plus tooltip.offset_x/y. The raw value
                // is handed to ParseTagsClient under the tag "&food_hud_value", whereas the
                // experience and health bars pass String.valueOf of theirs.
                guiGraphics.m_280430_(instance.f_91062_, IMod.ParseTagsClient(hud_gui.tooltip.Text, instance, new IMod.TagInfo<>("&food_hud_value", instance.f_91074_.m_36324_().m_38702_())), screen_w + hud_gui.renderPoint_x + hud_gui.tooltip.offset_x, (screen_h + hud_gui.renderPoint_y + hud_gui.tooltip.offset_y), hud_gui.tooltip.color);
                // The fill starts borderWidth in from the edge and is 2 * borderWidth narrower, so
                // it sits inside the border: 75 with border 2 gives 71, and a low value gives 0.
                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x + hud_gui.pure.borderWidth, screen_h + hud_gui.renderPoint_y + hud_gui.pure.borderWidth, Math.max(0, (int) hudvalue - hud_gui.pure.borderWidth * 2), hud_gui.height - hud_gui.pure.borderWidth * 2, hud_gui.pure.foregroundColor); //前景颜色
                guiGraphics.m_280168_().m_85849_();
            } else if (hud_gui.resource) {
                guiGraphics.m_280168_().m_85836_();
                // Both texture locations are resolved from their configured paths on every call;
                // resourcePathbg backs the full bar and resourcePathqj the value part.
                ResourceLocation FoodTextures1 = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathbg);
                ResourceLocation FoodTextures2 = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathqj);

                // The background uses the full width and height in both size pairs, with
                // renderOffset_x/y passed between position and size.
                guiGraphics.m_280163_(FoodTextures1,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        hud_gui.width, hud_gui.height, hud_gui.width, hud_gui.height);

                // The pure colour border is not drawn here, so the texture spans the whole value.
                guiGraphics.m_280163_(FoodTextures2,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        (int) (hudvalue), hud_gui.height, (int) (hudvalue), hud_gui.height);
                guiGraphics.m_280168_().m_85849_();
            }
        }

        return hud_gui.hide;
    }

    /**
     * Unlike the other three bars, this method can change player state, because both branches
     * write back into f_36080_.
     */
    public Boolean ExpRender(Minecraft instance,
                             GuiConfig guiConfig,
                             GuiGraphics guiGraphics,
                             float partialTick,
                             int screenWidth,
                             int screenHeight) {
        GuiConfig.PairOfGui hud_gui = guiConfig.getPairOfGui("exp_hud");
        if (hud_gui.newGui && (instance.f_91074_ != null)) {
            int screen_w = screenWidth / 2;
            int screen_h = screenHeight / 2;
            if (hud_gui.pureColor) {
                guiGraphics.m_280168_().m_85836_();
                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.backgroundColor); //底层颜色
                drawBorder(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.borderWidth, hud_gui.pure.borderColor); //边框颜色
                // This writes to the field on instance.f_91074_, so the change lasts beyond this
                // frame. For example, 0.0005 times 100 is 0.05, which is below 0.1, so the field
                // becomes 0 before the text and the width read it.
                if ((instance.f_91074_.f_36080_ * 100) < 0.1){
                    instance.f_91074_.f_36080_ = 0.0f;
                }
                // The text shows the value times 100 as a string: 0.5 gives "50.0".
                guiGraphics.m_280430_(instance.f_91062_, IMod.ParseTagsClient(hud_gui.tooltip.Text, instance, new IMod.TagInfo<>("&exp_hud_value", String.valueOf(instance.f_91074_.f_36080_ * 100))), (screen_w + hud_gui.renderPoint_x) + hud_gui.tooltip.offset_x, (screen_h + hud_gui.renderPoint_y) + hud_gui.tooltip.offset_y, hud_gui.tooltip.color);
                // Multiplying by 100 and dividing by 100 cancel, so the width is f_36080_ times
                // width: 0.5 with width 100 gives 50, and the fill is 50 minus twice the border.
                float hudvalue = ((instance.f_91074_.f_36080_ * 100) * hud_gui.width) / 100.0f;

                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x + hud_gui.pure.borderWidth, screen_h + hud_gui.renderPoint_y + hud_gui.pure.borderWidth, Math.max(0, (int) hudvalue - hud_gui.pure.borderWidth * 2), hud_gui.height - hud_gui.pure.borderWidth * 2, hud_gui.pure.foregroundColor); //前景颜色
                guiGraphics.m_280168_().m_85849_();
            }
            else if (hud_gui.resource) {
                guiGraphics.m_280168_().m_85836_();

                // The same clamp is repeated here because this branch runs instead of the
                // pure-colour one, not after it.
                if ((instance.f_91074_.f_36080_ * 100) < 0.1){
                    instance.f_91074_.f_36080_ = 0.0f;
                }
                float hudvalue = ((instance.f_91074_.f_36080_ * 100) * hud_gui.width) / 100.0f;
                ResourceLocation EXPTextures1 = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathbg);
                ResourceLocation EXPTextures2 = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathqj);

                guiGraphics.m_280163_(EXPTextures1,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        hud_gui.width, hud_gui.height, hud_gui.width, hud_gui.height);

                // As in the food, armor and health bars, this foreground texture is not narrowed
                // by 2 * borderWidth.
                guiGraphics.m_280163_(EXPTextures2,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        (int) hudvalue, hud_gui.height, (int) hudvalue, hud_gui.height);
                guiGraphics.m_280168_().m_85849_();
            }

        }
        return hud_gui.hide;
    }

    /**
     * Same layout as the food bar, driven by m_21230_ instead.
     */
    public Boolean ArmorRender(Minecraft instance,
                               GuiConfig guiConfig,
                               GuiGraphics guiGraphics,
                               float partialTick,
                               int screenWidth,
                               int screenHeight) {

        GuiConfig.PairOfGui hud_gui = guiConfig.getPairOfGui("armor_hud");

        if (hud_gui.newGui && (instance.f_91074_ != null)) {
            int screen_w = screenWidth / 2;
            int screen_h = screenHeight / 2;
            if (hud_gui.pureColor) {
                guiGraphics.m_280168_().m_85836_();
                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.backgroundColor); //底层颜色
                drawBorder(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.borderWidth, hud_gui.pure.borderColor); //边框颜色
                // The text and the bar both read m_21230_.
                guiGraphics.m_280430_(instance.f_91062_, IMod.ParseTagsClient(hud_gui.tooltip.Text, instance, new IMod.TagInfo<>("&armor_hud_value", instance.f_91074_.m_21230_())), (screen_w + hud_gui.renderPoint_x) + hud_gui.tooltip.offset_x, (screen_h + hud_gui.renderPoint_y) + hud_gui.tooltip.offset_y, hud_gui.tooltip.color);
                // Scaled out of 20 like the food bar: 10 armor points with width 100 give 50.
                float hudvalue = instance.f_91074_.m_21230_() * hud_gui.width / 20.0f;

                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x + hud_gui.pure.borderWidth, screen_h + hud_gui.renderPoint_y + hud_gui.pure.borderWidth, Math.max(0, (int) hudvalue - hud_gui.pure.borderWidth * 2), hud_gui.height - hud_gui.pure.borderWidth * 2, hud_gui.pure.foregroundColor); //前景颜色
                guiGraphics.m_280168_().m_85849_();

            }
            else if (hud_gui.resource) {
                guiGraphics.m_280168_().m_85836_();

                float hudvalue = instance.f_91074_.m_21230_() * hud_gui.width / 20.0f;
                ResourceLocation ArmorTextures = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathbg);
                ResourceLocation ArmorTextures1 = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathqj);

                guiGraphics.m_280163_(ArmorTextures,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        hud_gui.width, hud_gui.height, hud_gui.width, hud_gui.height);

                guiGraphics.m_280163_(ArmorTextures1,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        (int) hudvalue, hud_gui.height, (int) hudvalue, hud_gui.height);
                guiGraphics.m_280168_().m_85849_();
            }

        }
        return hud_gui.hide;
    }

    /**
     * This is the only bar scaled against a value read at run time, m_21233_, rather than a fixed
     * 20 or 1.
     */
    public Boolean HealthRender(Minecraft instance,
                                GuiConfig guiConfig,
                                GuiGraphics guiGraphics,
                                float partialTick,
                                int screenWidth,
                                int screenHeight) {

        GuiConfig.PairOfGui hud_gui = guiConfig.getPairOfGui("health_hud");

        if (hud_gui.newGui && (instance.f_91074_ != null)) {
            int screen_w = screenWidth / 2;
            int screen_h = screenHeight / 2;
            if (hud_gui.pureColor) {
                guiGraphics.m_280168_().m_85836_();
                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.backgroundColor); //底层颜色
                drawBorder(guiGraphics, screen_w + hud_gui.renderPoint_x, screen_h + hud_gui.renderPoint_y, hud_gui.width, hud_gui.height, hud_gui.pure.borderWidth, hud_gui.pure.borderColor); //边框颜色
                // The tooltip shows the m_21223_ reading itself, not the ratio used for the bar.
                guiGraphics.m_280430_(instance.f_91062_, IMod.ParseTagsClient(hud_gui.tooltip.Text, instance, new IMod.TagInfo<>("&health_hud_value", String.valueOf(instance.f_91074_.m_21223_()))), (screen_w + hud_gui.renderPoint_x) + hud_gui.tooltip.offset_x, (screen_h + hud_gui.renderPoint_y) + hud_gui.tooltip.offset_y, hud_gui.tooltip.color);

                // The bar fills the full width when the two readings are equal: 10 over 20 with
                // width 100 gives 50.
                float hudvalue = (instance.f_91074_.m_21223_() * hud_gui.width) / instance.f_91074_.m_21233_();
                fillrect(guiGraphics, screen_w + hud_gui.renderPoint_x + hud_gui.pure.borderWidth, screen_h + hud_gui.renderPoint_y + hud_gui.pure.borderWidth, Math.max(0, (int) hudvalue - hud_gui.pure.borderWidth * 2), hud_gui.height - hud_gui.pure.borderWidth * 2, hud_gui.pure.foregroundColor); //前景颜色
                guiGraphics.m_280168_().m_85849_();
            }
            else if (hud_gui.resource) {
                guiGraphics.m_280168_().m_85836_();

                float hudvalue = (instance.f_91074_.m_21223_() * hud_gui.width) / instance.f_91074_.m_21233_();
                ResourceLocation HealthTextures = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathbg);
                ResourceLocation HealthTextures1 = DirectoryOveral.GetTextures(hud_gui.resourceConfig.resourcePathqj);

                guiGraphics.m_280163_(HealthTextures,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        hud_gui.width, hud_gui.height, hud_gui.width, hud_gui.height);

                // The (int) cast truncates, so 37.9 becomes 37.
                guiGraphics.m_280163_(HealthTextures1,
                        screen_w + hud_gui.renderPoint_x,
                        screen_h + hud_gui.renderPoint_y,
                        hud_gui.resourceConfig.renderOffset_x, hud_gui.resourceConfig.renderOffset_y,
                        (int) hudvalue, hud_gui.height, (int) hudvalue, hud_gui.height);
                guiGraphics.m_280168_().m_85849_();
            }
        }
        return hud_gui.hide;
    }

    /**
     * Turns origin and size into the corner pair m_280509_ receives: x 10 with width 30 gives 10
     * and 40. A zero width gives equal corners.
     */
    private static void fillrect(GuiGraphics guiGraphics, int x, int y, int width, int height, int argb) {
        guiGraphics.m_280509_(x, y, x + width, y + height, argb);
    }

    /**
     * Builds the frame from four strips inside the box, so the border never grows the bar beyond
     * width by height.
     */
    private static void drawBorder(GuiGraphics guiGraphics, int x, int y, int width, int height, int borderWidth, int argb) {
        // A zero or negative border width draws nothing, while the callers still inset the fill by
        // that amount.
        if (borderWidth <= 0) return;
        guiGraphics.m_280509_(x, y, x + width, y + borderWidth, argb); // top
        guiGraphics.m_280509_(x, y + height - borderWidth, x + width, y + height, argb); // bottom
        // The side strips run only between the top and bottom strips, so the corners are painted
        // once. For a 100 by 10 box with border 2, the sides cover rows y+2 to y+8.
        guiGraphics.m_280509_(x, y + borderWidth, x + borderWidth, y + height - borderWidth, argb); // left
        guiGraphics.m_280509_(x + width - borderWidth, y + borderWidth, x + width, y + height - borderWidth, argb); // right
    }
}
