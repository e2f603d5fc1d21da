// Stand-in for the game's start: the host loads the whole pack (client with its integrated server by default,
// a dedicated server with --server) and runs the README's short example, printing what the mods did.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        List<String> options = Arrays.asList(args);
        Dist dist = options.contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        int dir = options.indexOf("--gameDir");
        Path gameDir = Path.of(dir >= 0 ? options.get(dir + 1) : "run");
        ModLoader loader = ModLoader.load(dist, gameDir);
        System.out.println("== " + dist + " in " + gameDir.toAbsolutePath() + ", mods: " + loader.mods.keySet());
        if (loader.mods.containsKey("logfilter")) {
            logFilterExample(dist);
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
