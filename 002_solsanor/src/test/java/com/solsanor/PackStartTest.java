/*
 * Starts one client game for the class and runs ordered checks on it: startup registrations and
 * config files, packet routing, login sync and the join message, the reload command, and level
 * data across a server restart. The @Order values make the tests share state in sequence: the join
 * message is saved into the list config before the reload test edits that file, and the restart
 * test stops the game server last.
 */
package com.solsanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.Lenum.MsgEnum;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.client.render.gui.TitleHud;
import com.solsanor.events.capabilities.EndofDayCapabilityProvider;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.GameOveral;
import com.solsanor.network.PacketHandler;
import com.solsanor.network.ReloadTables;
import com.solsanor.network.SyncOverData;
import com.solsanor.network.SyncOverDataClient;
import com.solsanor.network.UpdataBiomePaket;
import com.solsanor.proxy.connector.MethodUpdata;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PackStartTest {
    /**
     * A single folder for the class, shared by every ordered test.
     */
    @TempDir
    static Path gameDir;
    static Main game;

    @BeforeAll
    static void start() {
        game = Main.start(Dist.CLIENT, gameDir, "Steve");
        game.player.m_143403_(GameType.CREATIVE);
    }

    /**
     * Returns only the file names that end in .json5, not full paths.
     */
    static List<String> configFiles() throws Exception {
        try (Stream<Path> files = Files.list(gameDir.resolve("config"))) {
            return files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".json5")).toList();
        }
    }

    @Test
    @Order(1)
    void loadsInForgeOrder() throws Exception {
        for (String id : List.of("fishing_hook", "thrown_tnt", "zombie_potion", "solsanor_flying_summon_entity", "solsanor_evo_l1_zombie")) {
            assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("solsanor", id)), id);
        }
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("solsanor", "group_item")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("solsanor", "custom_sound")));
        for (String id : List.of("solsanor_xray", "solsanor_build_speed", "solsanor_breaker_speed")) {
            assertTrue(ForgeRegistries.ATTRIBUTES.containsKey(new ResourceLocation("solsanor", id)), id);
        }
        // Seven endofdays- files on a client start, one more than the six that DedicatedServerTest
        // expects on a dedicated server.
        assertEquals(7, configFiles().stream().filter(n -> n.contains("endofdays-")).count());
        for (Class<?> packet : List.of(UpdataBiomePaket.class, ReloadTables.class, SyncOverData.class, SyncOverDataClient.class)) {
            assertTrue(PacketHandler.CHANNEL.canReceive(packet), packet.getSimpleName());
        }
        assertTrue(Files.isDirectory(gameDir.resolve("config/solsanor/textures/hud")));
        // Checks through the class hierarchy that Zombie implements both interfaces.
        assertTrue(MethodUpdata.class.isAssignableFrom(Zombie.class) && RangedAttackMob.class.isAssignableFrom(Zombie.class));
        assertTrue(EndofDayCapabilityProvider.PLAYER_ATTRIBUTE.isRegistered());
    }

    @Test
    @Order(1)
    void biomePacketLoadsTheChunkOnTheClient() {
        // Sending toward the server must leave chunk (6, 6) unloaded on the client; sending to the
        // player or to everyone must make (7, 7) and (8, 8) report true.
        PacketHandler.sendToServer(new UpdataBiomePaket(6, 6));
        PacketHandler.sendToPlayer(new UpdataBiomePaket(7, 7), game.player);
        PacketHandler.sendTo(new UpdataBiomePaket(8, 8));
        assertFalse(game.client.f_91073_.m_7232_(6, 6));
        assertTrue(game.client.f_91073_.m_7232_(7, 7) && game.client.f_91073_.m_7232_(8, 8));
    }

    @Test
    @Order(2)
    void loginSyncsServerStateToTheClient() {
        assertTrue(PacketHandler.CHANNEL.log.contains("S2C SyncOverDataClient to Steve"));
        assertTrue(TitleHud.isShowing());
        // Thirty ticks give the title HUD time to render "DAY 1".
        game.tick(30);
        assertTrue(game.client.renderFrame(0).texts().stream().anyMatch(t -> t.contains("DAY 1")));
        ListConfig list = EndofdayConfig.getListConfigsets().get();
        List<ListConfig.PairOfMsg> msgs = new ArrayList<>(List.of(list.msg_set));
        // The key comes from IMod.SetKey, and &player is filled in with the joining name; the file
        // is saved so that the reload test later starts from it.
        msgs.add(new ListConfig.PairOfMsg(IMod.SetKey("player_join"), "", "<color:#ffffff>Welcome &player</color>", 0, 0, MsgEnum.INFO));
        list.msg_set = msgs.toArray(new ListConfig.PairOfMsg[0]);
        EndofdayConfig.getListConfigsets().save();
        ServerPlayer alex = new ServerPlayer(game.server, game.server.m_129783_(), "Alex");
        game.server.m_6846_().m_11261_(alex);
        game.server.m_6846_().m_11286_(alex);
        // The colour tag must be stripped, leaving exactly "Welcome Alex"; none of Steve's
        // messages may be empty.
        assertTrue(alex.receivedMessages.stream().anyMatch(m -> m.getString().equals("Welcome Alex")));
        assertFalse(game.player.receivedMessages.stream().anyMatch(m -> m.getString().isEmpty()));
    }

    @Test
    @Order(3)
    void reloadCommandAppliesAnEditedFile() throws Exception {
        Path list = gameDir.resolve("config").resolve(configFiles().stream().filter(n -> n.endsWith("list.json5")).findFirst().orElseThrow());
        // Edits the file on disk only; the reload command must return 1 and apply the change.
        Files.writeString(list, Files.readString(list).replace("Go...", "Run!"));
        assertEquals(1, game.server.runCommand(game.player.m_20203_(), "/endofday config reload"));
        // Ticks until the time of day reaches 1131. For example, at 24500 the remainder is 500, so
        // it ticks 631 times.
        game.tick((int) (1131 - game.server.m_129783_().m_46468_() % 24000));
        List<String> messages = game.player.receivedMessages.stream().map(m -> m.getString()).toList();
        assertTrue(messages.contains("Run!"), messages.toString());
        assertFalse(messages.contains("Go..."));
    }

    @Test
    @Order(4)
    void levelDataSurvivesARestartAndDatFilesAreCopied() throws Exception {
        // Moves to 13000, ticks once, and then forces blood on so the saved file has a known
        // state.
        game.server.m_129783_().m_8615_(13000);
        game.tick(1);
        GameOveral.OveralData.setIsBlood(true);
        long day = GameOveral.OveralData.getEndDayTime();
        game.server.stop();
        assertTrue(Files.exists(gameDir.resolve("world/data/solsanor_level_data.dat")));
        // Overwrites the values in memory so that a pass proves they were loaded from the .dat
        // file.
        GameOveral.OveralData.setIsBlood(false);
        GameOveral.OveralData.setEndDayTime(99);
        // The game reads this folder relative to its working directory, which is the game folder in a real start.
        Path source = Files.createDirectories(Path.of("config/solsanor/data"));
        Files.writeString(source.resolve("extra.dat"), "x");
        // The restarted server is expected to restore blood and the day and to copy extra.dat into
        // world/data.
        MinecraftServer again = new MinecraftServer(gameDir.resolve("world"), false);
        again.start();
        assertTrue(GameOveral.OveralData.isIsBlood());
        assertEquals(day, GameOveral.OveralData.getEndDayTime());
        assertTrue(Files.exists(gameDir.resolve("world/data/extra.dat")));
        again.stop();
        // Deletes the source file because it lives outside the temporary folder.
        Files.delete(source.resolve("extra.dat"));
    }
}
