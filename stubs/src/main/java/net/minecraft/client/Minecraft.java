// Stand-in for Minecraft's client: player, level, screen, options, HUD and textures, with the host's plain calls:
// registerClient (the client registration events), tick, renderFrame (HUD overlays and screen into a recording
// GuiGraphics) and keyPress (screen or key mappings, then InputEvent.Key).
package net.minecraft.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public class Minecraft {
    private static Minecraft instance;

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** font */
    public final Font f_91062_ = new Font();
    /** options */
    public final Options f_91066_ = new Options();
    /** screen */
    public Screen f_91080_;
    /** gui */
    public final ForgeGui f_91065_;

    private final Window window = new Window(854, 480, 2.0);
    private final TextureManager textureManager = new TextureManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(f_91062_);
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    private final LevelRenderer levelRenderer = new LevelRenderer();
    private int fps;
    private int frameCounter;
    private long lastFpsUpdate = System.currentTimeMillis();

    protected Minecraft() {
        this.f_91065_ = new ForgeGui(this);
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** A fresh client for a new game (the host calls this before the mods load). */
    public static Minecraft start() {
        instance = new Minecraft();
        return instance;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getTextureManager */
    public TextureManager m_91097_() {
        return textureManager;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** The buffers that world rendering draws into (recording). */
    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }

    /** getFps: frames drawn in the last full second. */
    public int m_260875_() {
        return fps;
    }

    /** setScreen: the old screen is removed, the new one opened at the window's GUI size. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    /**
     * Forge's client registration, each event handed to post (which posts it on every mod bus): key mappings, GUI overlays,
     * dimension effects, layer definitions and entity renderers; then builds every registered renderer.
     */
    public void registerClient(Consumer<Event> post) {
        post.accept(new RegisterKeyMappingsEvent(f_91066_));
        GuiOverlayManager.init(post);
        post.accept(new RegisterDimensionSpecialEffectsEvent(DimensionSpecialEffects.EFFECTS));
        post.accept(new EntityRenderersEvent.RegisterLayerDefinitions());
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
        post.accept(new EntityRenderersEvent.RegisterRenderers(providers));
        entityRenderDispatcher.createRenderers(providers);
    }

    /** tick: one client tick of the HUD and the open screen. */
    public void m_91398_() {
        f_91065_.m_93066_();
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
    }

    /** One frame: the HUD (unless hidden, with no screen open), then the open screen, drawn into a new recording GuiGraphics. */
    public GuiGraphics renderFrame(float partialTick) {
        frameCounter++;
        long now = System.currentTimeMillis();
        if (now - lastFpsUpdate >= 1000) {
            fps = frameCounter;
            frameCounter = 0;
            lastFpsUpdate = now;
        }
        GuiGraphics graphics = new GuiGraphics(this, bufferSource);
        if (!f_91066_.f_92063_ || f_91080_ != null) {
            f_91065_.m_280421_(graphics, partialTick);
        }
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, 0, 0, partialTick);
        }
        return graphics;
    }

    /**
     * Draws each entity of a level that has a renderer and should render, placed relative to the camera, into the world
     * buffers (emptied first); returns what was drawn. Any level works, as renderers only read the entities.
     */
    public List<MultiBufferSource.BufferSource.Batch> renderEntities(Level level, double camX, double camY, double camZ, float partialTick) {
        bufferSource.m_109911_();
        PoseStack poseStack = new PoseStack();
        for (Entity entity : level.m_142646_().m_142273_()) {
            if (entityRenderDispatcher.m_114397_(entity, null, camX, camY, camZ)) {
                entityRenderDispatcher.m_114384_(entity, entity.m_20185_() - camX, entity.m_20186_() - camY, entity.m_20189_() - camZ,
                        entity.m_146908_(), partialTick, poseStack, bufferSource, 15728880);
            }
        }
        return List.copyOf(bufferSource.batches());
    }

    /** The sky of the level's dimension this frame (its colours, glow and fog), or null without a level. */
    public LevelRenderer.Sky renderSky(float partialTick) {
        return f_91073_ == null ? null : levelRenderer.renderSky(f_91073_.m_104583_(), f_91073_.m_46468_(), partialTick);
    }

    /**
     * A key event from the window (action 1 press, 0 release, 2 repeat): an open screen takes it first and, when it uses it,
     * nothing else sees it; without a screen the matching key mappings are pressed or released; then InputEvent.Key.
     */
    public void keyPress(int key, int scanCode, int action, int modifiers) {
        if (f_91080_ != null) {
            if (action != InputConstants.RELEASE && f_91080_.m_7933_(key, scanCode, modifiers)) {
                return;
            }
        } else {
            for (KeyMapping mapping : f_91066_.f_92059_) {
                if (mapping.m_90832_(key, scanCode)) {
                    if (action == InputConstants.PRESS) {
                        mapping.press();
                    } else if (action == InputConstants.RELEASE) {
                        mapping.m_7249_(false);
                    }
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, scanCode, action, modifiers));
    }
}
