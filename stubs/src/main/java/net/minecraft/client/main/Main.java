// Stand-in for the game's start: the host loads the whole pack (client with its integrated server by default,
// a dedicated server with --server), starts the server with a flat overworld, logs one player in and ticks;
// main runs the README's short example and prints what the mods did.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraftforge.registries.ForgeRegistries;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public final ModLoader loader;
    public final MinecraftServer server;
    /** The logged-in player; a new one after each respawn. */
    public ServerPlayer player;
    /** The client, with its level and player kept in step with the server's; null on a dedicated server. */
    public final Minecraft client;

    private Main(ModLoader loader, MinecraftServer server, ServerPlayer player, Minecraft client) {
        this.loader = loader;
        this.server = server;
        this.player = player;
        this.client = client;
    }

    /** Steps 1 to 5 of the start: the mods load, the server starts with a flat overworld, and one player logs in on its surface. */
    public static Main start(Dist dist, Path gameDir, String playerName) {
        ModLoader loader = ModLoader.load(dist, gameDir);
        MinecraftServer server = new MinecraftServer(gameDir.resolve("world"), dist.isDedicatedServer());
        server.start();
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), playerName);
        player.m_6034_(0.5, -60, 0.5);
        Minecraft client = null;
        if (dist.isClient()) {
            client = Minecraft.m_91087_();
            client.f_91073_ = new ClientLevel(Level.f_46428_);
            client.f_91074_ = new LocalPlayer(client.f_91073_, playerName);
        }
        Main game = new Main(loader, server, player, client);
        server.login(player);
        game.tick(1);
        return game;
    }

    /** Step 6: server ticks; a dead player clicks Respawn; the client follows the server's time and its player's position, then ticks its HUD. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            // Unlike the game, which shows a death screen and waits for the Respawn click, a dead
            // player here is respawned in the same tick, and player then refers to the new one.
            if (player.m_213877_() && player.m_21224_()) {
                System.out.println(player.m_5446_().getString() + " died at " + player.m_20183_() + " on tick " + server.m_129783_().m_46468_() + " and respawns");
                player = server.m_6846_().m_11236_(player, false);
            }
            if (client != null) {
                // Unlike the game, where the client learns the time and its player's position from
                // server packets, they are copied straight from the server each tick, with no
                // delay.
                client.f_91073_.setGameTime(server.m_129783_().m_46467_());
                client.f_91073_.setDayTimeRaw(server.m_129783_().m_46468_());
                client.f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                client.m_91398_();
            }
        }
    }

    /**
     * Unlike the game's Main, which parses launch options and runs the client until its window
     * closes, this main loads the pack, prints what the mods did and then stops the server; any
     * argument but --server and --gameDir is ignored.
     */
    public static void main(String[] args) throws Exception {
        List<String> options = Arrays.asList(args);
        Dist dist = options.contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        int dir = options.indexOf("--gameDir");
        // The game folder is the working directory, as the launcher starts the game in it, unless --gameDir names another.
        Path gameDir = Path.of(dir >= 0 ? options.get(dir + 1) : "");
        Main game = start(dist, gameDir, "Steve");
        System.out.println("== " + dist + " in " + gameDir.toAbsolutePath() + ", mods: " + game.loader.mods.keySet());
        if (game.loader.mods.containsKey("logfilter")) {
            logFilterExample(dist);
        }
        if (game.loader.mods.containsKey("solsanor")) {
            solsanorExample(game, gameDir);
        }
        game.server.stop();
    }

    private static void solsanorExample(Main game, Path gameDir) throws java.io.IOException {
        ServerLevel level = game.server.m_129783_();
        System.out.println("solsanor entities: " + ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals("solsanor")).toList());
        try (var files = java.nio.file.Files.list(gameDir.resolve("config"))) {
            System.out.println("config files: " + files.map(f -> f.getFileName().toString()).sorted().toList());
        }
        game.tick(1130);
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(8.5, -60, 0.5);
        level.m_7967_(zombie);
        game.tick(40);
        System.out.println("zombie: health " + zombie.m_21223_() + "/" + zombie.m_21233_() + ", target " + zombie.m_5448_() + ", at " + zombie.m_20183_());
        game.player.m_143403_(GameType.CREATIVE);
        System.out.println(game.player.m_5446_().getString() + " switches to creative for the night");
        Objective hordeday = level.m_6188_().addObjective("hordeday", Component.m_237113_("hordeday"));
        level.m_6188_().m_83471_("#show", hordeday).m_83402_(1);
        level.m_6188_().m_83471_("#match", hordeday).m_83402_(1);
        level.m_8615_(12400);
        game.tick(150);
        System.out.println("sleeping during the blood moon: " + game.player.trySleep(game.player.m_20183_()));
        System.out.println("/endofday config reload -> " + game.server.runCommand(game.player.m_20203_(), "/endofday config reload"));
        for (Component message : game.player.receivedMessages) {
            System.out.println("message to " + game.player.m_5446_().getString() + ": " + message.getString());
        }
        if (game.client != null) {
            System.out.println("HUD: " + game.client.renderFrame(0).texts());
            System.out.println("sky: " + game.client.renderSky(0));
            game.client.keyPress(InputConstants.KEY_J, 0, InputConstants.PRESS, 0);
            System.out.println("J opens: " + (game.client.f_91080_ == null ? null : game.client.f_91080_.m_96636_().getString()));
        }
    }

    private static void logFilterExample(Dist dist) throws ReflectiveOperationException {
        long before = filteredCount();
        String[][] lines = {
                {"ZensaVex.ChunkLoader", "Error generating chunk at 12, -4"},
                {"net.minecraft.server.ChunkMap", "Error generating chunk at 12, -4"},
                {"net.minecraft.world.level.chunk.LevelChunk", "Tried to load a block entity for block Block{minecraft:smithing_table} but failed at location BlockPos{x=3, y=64, z=9}"},
                {"xaero.pac", "The configured permission system luckperms isn't registered!"},
                {"net.minecraft.server.MinecraftServer", "Exception ticking world: java.lang.NullPointerException: level"},
                {"net.minecraft.server.MinecraftServer", "Done (1.2s)! For help, type \"help\""}};
        for (String[] line : lines) {
            LogManager.getLogger(line[0]).warn(line[1]);
        }
        System.out.println("Log Filter dropped " + (filteredCount() - before) + " of " + lines.length + " log lines");
        if (dist.isClient()) {
            ChatComponent chat = new ChatComponent();
            for (String text : List.of("There was an error generating a chunk", "<Steve> hello", "Signature is missing from Property textures")) {
                System.out.println("chat \"" + text + "\": " + (chat.receive(Component.m_237113_(text)) ? "shown" : "hidden"));
            }
        }
    }

    private static long filteredCount() throws ReflectiveOperationException {
        return (long) Class.forName("com.zensavex.logfilter.LogMessageFilter").getMethod("getFilteredCount").invoke(null);
    }
}
