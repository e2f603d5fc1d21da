/*
 * Starts a dedicated server in a fresh folder and stops it, then checks that the config folder
 * holds six endofdays- files and none with gui in its name.
 */
package com.solsanor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraftforge.api.distmarker.Dist;

class DedicatedServerTest {
    @Test
    void writesTheSixServerConfigFiles(@TempDir Path gameDir) throws Exception {
        Main.start(Dist.DEDICATED_SERVER, gameDir, "Alex").server.stop();
        // The folder is listed twice because a Stream can be used only once; each try block closes
        // its listing.
        try (Stream<Path> files = Files.list(gameDir.resolve("config"))) {
            assertEquals(6, files.map(f -> f.getFileName().toString()).filter(n -> n.contains("endofdays-") && !n.contains("gui")).count());
        }
        try (Stream<Path> files = Files.list(gameDir.resolve("config"))) {
            assertEquals(0, files.filter(f -> f.getFileName().toString().contains("gui")).count());
        }
    }
}
