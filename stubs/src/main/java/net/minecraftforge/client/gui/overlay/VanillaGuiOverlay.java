// Stand-in for Forge's VanillaGuiOverlay: the vanilla HUD layers in drawing order; each records the vanilla texture it draws.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Overlays built with none draw nothing here, whereas Forge's draw their vanilla HUD element.
     */
    VIGNETTE("vignette", none()), SPYGLASS("spyglass", none()), HELMET("helmet", none()), FROSTBITE("frostbite", none()),
    PORTAL("portal", none()),
    /**
     * Only the bar texture is drawn; the held items and the selection frame are not.
     */
    HOTBAR("hotbar", (gui, g, pt, w, h) -> {
        if (gui.getMinecraft().f_91074_ != null) {
            g.m_280218_(new ResourceLocation("textures/gui/widgets.png"), w / 2 - 91, h - 22, 0, 0, 182, 22);
        }
    }),
    CROSSHAIR("crosshair", none()), BOSS_EVENT_PROGRESS("boss_event_progress", none()),
    PLAYER_HEALTH("player_health", bar(-91, 39, 81, 9)),
    ARMOR_LEVEL("armor_level", bar(-91, 49, 81, 9)),
    FOOD_LEVEL("food_level", bar(10, 39, 81, 9)),
    AIR_LEVEL("air_level", none()), MOUNT_HEALTH("mount_health", none()), JUMP_BAR("jump_bar", none()),
    EXPERIENCE_BAR("experience_bar", bar(-91, 29, 182, 5)),
    ITEM_NAME("item_name", none()), SLEEP_FADE("sleep_fade", none()), POTION_ICONS("potion_icons", none()),
    DEBUG_TEXT("debug_text", none()), FPS_GRAPH("fps_graph", none()), RECORD_OVERLAY("record_overlay", none()),
    TITLE_TEXT("title_text", (gui, g, pt, w, h) -> {
        Component title = gui.getTitle();
        if (title != null) {
            g.m_280653_(gui.getFont(), title, w / 2, h / 2 - 20, 0xFFFFFF);
        }
    }),
    SUBTITLES("subtitles", none()), SCOREBOARD("scoreboard", none()),
    CHAT_PANEL("chat_panel", (gui, g, pt, w, h) -> {
        var lines = gui.m_93076_().shown();
        for (int i = 0; i < lines.size(); i++) {
            g.m_280430_(gui.getFont(), lines.get(i), 2, h - 48 - 9 * (lines.size() - 1 - i), 0xFFFFFF);
        }
    }),
    PLAYER_LIST("player_list", none());

    private static final ResourceLocation GUI_ICONS = new ResourceLocation("textures/gui/icons.png");
    private final ResourceLocation id;
    private final IGuiOverlay overlay;

    VanillaGuiOverlay(String id, IGuiOverlay overlay) {
        this.id = new ResourceLocation("minecraft", id);
        this.overlay = overlay;
    }

    private static IGuiOverlay none() {
        return (gui, g, pt, w, h) -> {
        };
    }

    /** A status bar from the GUI icons, placed from the screen's bottom centre, drawn while a player is in the game. */
    private static IGuiOverlay bar(int dx, int fromBottom, int width, int height) {
        // Draws one fixed patch of the icon sheet whatever the player's stats, unlike vanilla
        // bars, which follow health, armour, food or experience.
        return (gui, g, pt, w, h) -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                g.m_280163_(GUI_ICONS, w / 2 + dx, h - fromBottom, 0, 0, width, height, 256, 256);
            }
        };
    }

    public ResourceLocation id() {
        return id;
    }

    public IGuiOverlay overlay() {
        return overlay;
    }

    public NamedGuiOverlay type() {
        return GuiOverlayManager.findOverlay(id);
    }
}
