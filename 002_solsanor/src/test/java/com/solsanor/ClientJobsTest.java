/*
 * Integration tests that boot one client game with a server level for the whole class and check
 * the mod's client side: join messages, key bindings, saving the config screen and its effect on
 * later logins, HUD text and bar layout, title fades, blood-night sky colours and entity
 * renderers. The static game, level and player are shared by all tests, so tests that move the day
 * clock or edit GuiConfig values put them back at the end or in finally blocks.
 */
package com.solsanor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.platform.InputConstants;
import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.cateory.pairl.PairI;
import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.client.render.entity.ThrownTNTRenderer;
import com.solsanor.client.render.entity.render.FishingHookRenderer;
import com.solsanor.client.render.entity.render.ZombieRenderer;
import com.solsanor.client.render.entity.render.evolutionary.EvoZombieRender;
import com.solsanor.client.render.gui.TitleHud;
import com.solsanor.client.render.gui.screen.DraggableScreen;
import com.solsanor.mod.IModClient;
import com.solsanor.world.register.RegisterEntity;
import com.solsanor.world.register.entity.FlyingSummonEntity;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;

class ClientJobsTest {
    /**
     * Static so that one temporary game directory serves every test; the saved config files are
     * read back from it.
     */
    @TempDir
    static Path dir;
    static Main game;
    static Minecraft mc;
    static ServerLevel level;
    static ServerPlayer steve;

    @BeforeAll
    static void start() {
        game = Main.start(Dist.CLIENT, dir, "Steve");
        mc = game.client;
        level = game.server.m_129783_();
        steve = game.player;
        steve.m_143403_(GameType.CREATIVE);
    }

    /**
     * Returns the live config object, so a field changed through it shows up in the next
     * renderFrame without saving.
     */
    static GuiConfig gui() {
        return EndofdayConfig.getGuiConfigsets().get();
    }

    /** Runs the game to the next moment the day time reads times (mod 24000). */
    static void runTo(int times) {
        // Example: at time 30000 with times 21, at is 24021; 24016 is not later than now, so the
        // clock is set to 48016, the next day's slot minus 5. With time 100 and times 12500 the
        // clock is set to 12495. The ten ticks then carry the clock past the target moment.
        long now = level.m_46468_(), at = now - now % 24000 + times;
        level.m_8615_(at - 5 > now ? at - 5 : at + 23995);
        game.tick(10);
    }

    /**
     * Creates the hordeday objective if it is missing and gives both #show and #match a score of 1
     * before moving the clock to 12500.
     */
    static void bloodNight() {
        Scoreboard board = level.m_6188_();
        Objective o = board.m_83477_("hordeday");
        o = o != null ? o : board.addObjective("hordeday", Component.m_237113_("hordeday"));
        board.m_83471_("#show", o).m_83402_(1);
        board.m_83471_("#match", o).m_83402_(1);
        runTo(12500);
    }

    /**
     * Returns null when no text draw in the frame begins with start.
     */
    static GuiGraphics.Draw text(GuiGraphics g, String start) {
        return g.draws("text").stream().filter(d -> d.text().startsWith(start)).findFirst().orElse(null);
    }

    @Test
    void joinMessagesAtLogin() {
        List<String> msgs = steve.receivedMessages.stream().map(Component::getString).toList();
        assertTrue(msgs.contains("【solsanor】 通过 [J] 键可以打开配置界面."), msgs::toString);
        assertTrue(msgs.stream().anyMatch(m -> m.startsWith("【solsanor】 你将有 ")), msgs::toString);
    }

    @Test
    void keysOpenTheirScreens() {
        List<KeyMapping> keys = java.util.Arrays.stream(mc.f_91066_.f_92059_).filter(k -> k.m_90858_().equals("key.solsanor.mod")).toList();
        // These are GLFW key codes for J and F9, matching the two key presses below.
        assertEquals(List.of(74, 298), keys.stream().map(k -> k.getKey().m_84873_()).toList());
        mc.keyPress(InputConstants.KEY_J, 0, InputConstants.PRESS, 0);
        Object config = mc.f_91080_;
        assertInstanceOf(ClothConfigScreen.class, config);
        mc.keyPress(InputConstants.KEY_F9, 0, InputConstants.PRESS, 0);
        // Pressing F9 while the config screen is open must not replace it.
        assertSame(config, mc.f_91080_, "an open screen stays");
        mc.m_91152_(null);
        mc.keyPress(InputConstants.KEY_F9, 0, InputConstants.PRESS, 0);
        assertInstanceOf(DraggableScreen.class, mc.f_91080_);
        mc.m_91152_(null);
        var button = ConfigScreenHandler.getScreenFactoryFor(game.loader, "solsanor").orElseThrow();
        // The screen built through the mod-list factory has the same six categories that are
        // listed by key further down.
        assertEquals(6, ((ClothConfigScreen) button.apply(mc, null)).getCategories().size());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void configScreenSavesAndTheModUsesIt() throws Exception {
        // Replaced before the screen opens, so that saving writes this entry back and line-level
        // checks on its ID can follow.
        EndofdayConfig.getListConfigsets().get().drops_set = new ListConfig.PairOfDrop[]{new ListConfig.PairOfDrop("d", "", 1, 1, 3, true, "solsanor", "")};
        mc.keyPress(InputConstants.KEY_J, 0, InputConstants.PRESS, 0);
        ClothConfigScreen screen = (ClothConfigScreen) mc.f_91080_;
        mc.m_91152_(null);
        assertEquals(List.of("day", "attribute", "enable", "spawner", "gui", "list"), screen.getCategories().stream()
                .map(c -> c.getCategoryKey().getString().replaceAll("config\\.solsanor\\.|\\.title", "")).toList());
        NestedListListEntry huds = (NestedListListEntry) screen.find("config.solsanor.list.hud");
        PairI row = (PairI) huds.getValue().get(0);
        assertSame(gui().hud_gui[0], row.getRight());
        assertEquals(gui().hud_gui[0].key, row.getLeft());
        // Adding a row is expected to leave five HUD entries after saveAll.
        huds.addRow();
        screen.find("configfile.solsanor.hud.show_join_msg").setValue(false);
        screen.saveAll();
        assertEquals(5, gui().hud_gui.length);
        assertEquals("solsanor", EndofdayConfig.getListConfigsets().get().drops_set[0].ID, "a namespace drop keeps its namespace");
        assertFalse(gui().getPairOfBoolean("solsanor_show_join_msg").value);
        try (var files = Files.list(dir.resolve("config"))) {
            Path file = files.filter(f -> f.toString().endsWith("endofdays-gui.json5")).findFirst().orElseThrow();
            // Whitespace is stripped so the check does not depend on how the json5 file is laid
            // out.
            assertTrue(Files.readString(file).replaceAll("\\s", "").contains("\"value\":false,\"DefaultValue\":true,\"key\":\"solsanor_show_join_msg\""));
        }
        // A fresh player logging in after the save must receive neither join message, since
        // show_join_msg is now false.
        ServerPlayer alex = new ServerPlayer(game.server, level, "Alex");
        alex.m_143403_(GameType.CREATIVE);
        game.server.login(alex);
        game.tick(1);
        assertTrue(alex.receivedMessages.stream().noneMatch(m -> m.getString().matches("【solsanor】 (通过|你将有).*")), alex.receivedMessages::toString);
    }

    @Test
    void infoHudDrawsGameInfoAtItsPlace() {
        GuiGraphics g = mc.renderFrame(0);
        GuiGraphics.Draw day = text(g, "DAY: ");
        assertNotNull(day, g.texts()::toString);
        // With hud_x at its default of -30, the text lands at x 2 and y 7 (16/3 is 5 in integer
        // division); setting hud_x to 100 gives 132.
        assertEquals(-30 + 16 * 2, day.x());
        assertEquals(2 + 16 / 3, day.y());
        assertTrue(g.texts().stream().anyMatch(t -> t.matches("x:\\S+ y:-?\\d+ z:\\S+")), g.texts()::toString);
        assertTrue(g.texts().stream().noneMatch(t -> t.contains("&")), g.texts()::toString);
        gui().getPairOfIntsInt("solsanor_hud_x").value = 100;
        assertEquals(132, text(mc.renderFrame(0), "DAY: ").x());
        // hud_x is restored before the colour check, so that check sees the default position.
        gui().getPairOfIntsInt("solsanor_hud_x").value = -30;
        GuiConfig.PairOfString color = gui().getPairOfString("solsanor_hud_color");
        String[] set = color.value;
        color.value = new String[]{"not a colour"};
        // The alpha byte is masked off; an unparsable colour must still draw white.
        assertEquals(0xFFFFFF, text(mc.renderFrame(0), "DAY: ").color() & 0xFFFFFF, "falls back to white");
        color.value = set;
    }

    @Test
    void barsFollowTheirSettings() throws Exception {
        GuiGraphics g = mc.renderFrame(0);
        assertTrue(g.draws("blit").stream().noneMatch(d -> d.texture().m_135815_().equals("textures/gui/icons.png")), "vanilla bars hidden");
        // Expects a bar fill at x -17 (213 - 230), y 160, 128 wide, with colour -112.
        assertTrue(g.draws("fill").stream().anyMatch(d -> d.x() == 427 / 2 - 230 && d.y() == 240 / 2 + 40 && d.width() == 128 && d.color() == -112));
        Path hud = dir.resolve("config/solsanor/textures/hud");
        Files.createDirectories(hud);
        // Only the background image is written, so the first blit loads it and the second falls
        // back to MISSING_TEXTURE.
        ImageIO.write(new BufferedImage(128, 24, BufferedImage.TYPE_INT_ARGB), "png", hud.resolve("hp_background_hud.png").toFile());
        GuiConfig.PairOfGui health = gui().getPairOfGui("health_hud");
        health.pureColor = false;
        health.resource = true;
        try {
            List<GuiGraphics.Draw> blits = mc.renderFrame(0).draws("blit").stream().filter(d -> d.y() == 190).toList();
            assertEquals(2, blits.size(), blits::toString);
            assertNotEquals(IModClient.MISSING_TEXTURE, blits.get(0).texture());
            assertEquals(IModClient.MISSING_TEXTURE, blits.get(1).texture(), "hp_hud.png is missing");
            assertEquals(128, blits.get(1).width(), "a full bar fills the background");
            // Loading the same path again returns the location already drawn, showing the texture
            // is cached.
            assertEquals(blits.get(0).texture(), IModClient.loadTexture(hud + "//hp_background_hud.png"), "loaded once");
        } finally {
            health.pureColor = true;
            health.resource = false;
        }
    }

    @Test
    void barsStayInsideTheirBorderOncePerFrame() {
        GuiConfig.PairOfGui food = gui().getPairOfGui("food_hud");
        // Food set to 0 with the bar shown, to check that an empty bar draws nothing left of x -17
        // and draws its background only once.
        mc.f_91074_.m_36324_().m_38705_(0);
        food.hide = false;
        try {
            List<GuiGraphics.Draw> fills = mc.renderFrame(0).draws("fill");
            assertTrue(fills.stream().noneMatch(d -> d.x() < 427 / 2 - 230), fills::toString);
            assertEquals(1, fills.stream().filter(d -> d.y() == 240 / 2 + 40 && d.color() == food.pure.backgroundColor).count(), "drawn once a frame");
        } finally {
            mc.f_91074_.m_36324_().m_38705_(20);
            food.hide = true;
        }
    }

    @Test
    void titlesFadeInStayAndFadeOut() {
        runTo(21);
        GuiGraphics.Draw title = text(mc.renderFrame(0), "DAY ");
        assertNotNull(title);
        int alpha = title.color() >>> 24;
        // runTo leaves the clock a few ticks past day start, so the title is only partly faded in.
        assertTrue(alpha > 8 && alpha < 64, "fading in: " + alpha);
        game.tick(80);
        assertEquals(0xFF, text(mc.renderFrame(0), "DAY ").color() >>> 24);
        game.tick(100);
        assertNull(text(mc.renderFrame(0), "DAY "));
        assertFalse(TitleHud.isShowing());
        bloodNight();
        GuiGraphics g = mc.renderFrame(0);
        assertNotNull(text(g, "  BLOOD  "), g.texts()::toString);
        assertTrue(g.draws("blit").stream().anyMatch(d -> d.texture().toString().equals("solsanor:textures/ui/hud/title_blood.png")));
        // Moves back to morning so that later tests do not start on a blood night.
        runTo(21);
    }

    @Test
    void bloodMoonTurnsSkyAndFogRed() {
        runTo(21);
        LevelRenderer.Sky day = mc.renderSky(0);
        assertFalse(day.foggy());
        // The day sky's third colour component must exceed its first; on the blood night the first
        // component of both sky and fog must be over four times the other one tested.
        assertTrue(day.skyColor().f_82481_ > day.skyColor().f_82479_, day::toString);
        runTo(12000);
        LevelRenderer.Sky dusk = mc.renderSky(0);
        bloodNight();
        LevelRenderer.Sky blood = mc.renderSky(0);
        assertTrue(blood.foggy());
        assertTrue(blood.skyColor().f_82479_ > 4 * blood.skyColor().f_82481_, blood::toString);
        assertTrue(blood.fogColor().f_82479_ > 4 * blood.fogColor().f_82480_, blood::toString);
        runTo(21);
        // Back in daytime the sky must match the first sample exactly, so no blood state lingers.
        assertEquals(day.toString(), mc.renderSky(0).toString());
        assertNotNull(dusk.sunrise());
    }

    @Test
    void everyRendererIsBuiltAndDraws() {
        var renderers = mc.m_91290_().renderers();
        assertInstanceOf(ZombieRenderer.class, renderers.get(EntityType.f_20501_));
        assertInstanceOf(EvoZombieRender.class, renderers.get(RegisterEntity.EvoZombie.get()));
        assertInstanceOf(ThrownTNTRenderer.class, renderers.get(RegisterEntity.THROWN_TNT.get()));
        assertInstanceOf(FishingHookRenderer.class, renderers.get(RegisterEntity.FISHING_HOOK.get()));
        assertInstanceOf(ThrownItemRenderer.class, renderers.get(RegisterEntity.ZOMBIE_POTION.get()));
        FlyingSummonEntity mount = new FlyingSummonEntity(level, 0, -55, 0);
        EntityRenderer<? super FlyingSummonEntity> mountRenderer = mc.m_91290_().m_114382_(mount);
        assertNotNull(mountRenderer);
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        assertTrue(mc.m_91290_().m_114397_(zombie, null, 0, 0, 0));
        // Setting the solsanor_zombie_stealth flag in persistent data makes m_114397_ return false
        // for this zombie.
        zombie.getPersistentData().m_128379_("solsanor_zombie_stealth", true);
        assertFalse(mc.m_91290_().m_114397_(zombie, null, 0, 0, 0), "stealth zombies are not drawn");
        Zombie shown = EntityType.f_20501_.m_20615_(level);
        shown.m_6034_(3, -60, 3);
        level.m_7967_(shown);
        var evo = RegisterEntity.EvoZombie.get().m_20615_(level);
        evo.m_6034_(-3, -60, 3);
        level.m_7967_(evo);
        Zombie big = EntityType.f_20501_.m_20615_(level);
        big.m_6034_(0, -60, 9);
        // The zombie_model flag is expected to give a box from y -60 to -40, standing on the spawn
        // height.
        big.getPersistentData().m_128379_("zombie_model", true);
        level.m_7967_(big);
        var batches = mc.renderEntities(level, 0, -60, 0, 0);
        big.m_146870_();
        assertEquals(-60, big.m_20191_().f_82289_, 1e-6, "the enlarged box stands on the feet");
        assertEquals(-40, big.m_20191_().f_82292_, 1e-6);
        // A vertex count above zero shows that the zombie texture batch actually emitted geometry.
        assertTrue(batches.stream().anyMatch(b -> b.renderType.toString().contains("textures/entity/zombie/zombie.png") && b.vertices > 0), batches::toString);
        assertTrue(batches.stream().anyMatch(b -> b.renderType.toString().contains("solsanor:textures/entity/zombie/layer/zombie_0.png")), batches::toString);
    }
}
