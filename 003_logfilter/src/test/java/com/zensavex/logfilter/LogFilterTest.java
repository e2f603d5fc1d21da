/*
 * Exercises LogMessageFilter through Log4j. start() loads the mod, edits the config file it wrote
 * by plain text replacement, then loads again. dropped() logs one warning and counts it as dropped
 * only if the static filtered count rose by exactly one. The counter and the root logger's filter
 * are shared across tests. Only the first test is ordered, so it runs before any config is loaded
 * in this JVM.
 */
package com.zensavex.logfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.filter.CompositeFilter;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.message.SimpleMessage;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LogFilterTest {
    private static final String GATED = "ZensaVex: Got empty or null city chunk data";

    /**
     * The field is per instance, so each test method gets a fresh directory and starts from the
     * default file. Within one test, later starts edit the file an earlier start left.
     */
    @TempDir
    Path gameDir;

    /** Starts the host once to write the default config, edits it as an admin would, then starts again. */
    private void start(Dist dist, String... edits) throws IOException {
        ModLoader.load(dist, gameDir);
        Path file = gameDir.resolve("config/logfilter-common.toml");
        String toml = Files.readString(file);
        // edits come as old/new pairs. String.replace changes every occurrence, and each pair sees
        // the text left by the pairs before it.
        for (int i = 0; i < edits.length; i += 2) {
            toml = toml.replace(edits[i], edits[i + 1]);
        }
        Files.writeString(file, toml);
        ModLoader.load(dist, gameDir);
    }

    private static boolean dropped(String logger, String message) {
        long before = LogMessageFilter.getFilteredCount();
        LogManager.getLogger(logger).warn(message);
        // The check is exact, so a warning counted twice or not at all both read as kept.
        return LogMessageFilter.getFilteredCount() == before + 1;
    }

    /** Runs first, so no config is loaded yet in this JVM, as between the mod's constructor and Forge's config load. */
    @Test
    @Order(1)
    void linesLoggedBeforeTheConfigLoadsFollowTheDefaults() {
        new LogFilterMod(new FMLJavaModLoadingContext(LogFilterMod.MOD_ID));
        assertTrue(dropped("e", "Exception ticking: java.lang.NullPointerException: null"));
        Filter filter = ((Logger) LogManager.getRootLogger()).get().getFilter();
        // A non-matching line must come back NEUTRAL, leaving the decision to other filters, not
        // DENY.
        assertEquals(Filter.Result.NEUTRAL, filter.filter(Log4jLogEvent.newBuilder().setLoggerName("e")
                .setMessage(new SimpleMessage("Done (1.2s)!")).build()));
    }

    @Test
    void gatedMessagesAreDroppedOnlyFromConfiguredLoggers() throws IOException {
        start(Dist.DEDICATED_SERVER);
        for (String message : new String[] {GATED, "Error generating chunk [1, 2]",
                "java.lang.RuntimeException: Could not find entry x", "Signature is missing from Property textures"}) {
            // The default prefixes include "ZensaVex" and "com.mojang.authlib". "zensavex.Cities"
            // still matches, so the prefix test ignores case, as "My.Cities.Gen" against
            // "my.cities" also shows below.
            assertTrue(dropped("zensavex.Cities", message), message);
            assertTrue(dropped("com.mojang.authlib.yggdrasil", message), message);
            assertFalse(dropped("net.minecraft.server.Main", message), message);
        }
    }

    @Test
    void ungatedWarningsAreDroppedFromAnyLogger() throws IOException {
        start(Dist.DEDICATED_SERVER);
        assertTrue(dropped("a", "Tried to load a block entity for block Block{minecraft:smithing_table} but failed at location BlockPos{x=1}"));
        assertTrue(dropped("b", "Tried to load a block entity for block Block{minecraft:fletching_table} but failed at location BlockPos{x=2}"));
        // Only some block names are matched, so the same line for a chest is kept.
        assertFalse(dropped("b", "Tried to load a block entity for block Block{minecraft:chest} but failed at location BlockPos{x=2}"));
        assertTrue(dropped("c", "The configured permission system luckperms isn't registered!"));
        assertTrue(dropped("c", "The configured primary party system opac isn't registered!"));
        assertFalse(dropped("c", "The configured permission system luckperms is registered."));
        assertTrue(dropped("d", "OptionGroup must contain at least one option. ignoring empty group"));
        assertTrue(dropped("d", "Id must be specified in OptionPage 'video'"));
        assertTrue(dropped("e", "Exception ticking: java.lang.NullPointerException: null"));
    }

    @Test
    void switchesTurnRulesOff() throws IOException {
        start(Dist.DEDICATED_SERVER, "optionPageWarnings = true", "optionPageWarnings = false",
                "nullPointerExceptions = true", "nullPointerExceptions = false",
                "emptyCityChunkData = true", "emptyCityChunkData = false");
        assertFalse(dropped("d", "Id must be specified in OptionPage 'video'"));
        assertFalse(dropped("e", "java.lang.NullPointerException"));
        assertFalse(dropped("ZensaVex", GATED));
        // Switching off emptyCityChunkData leaves the other gated message still dropped.
        assertTrue(dropped("ZensaVex", "Error generating chunk"));

        // Edits the file already edited above, so the three switches stay off too.
        start(Dist.DEDICATED_SERVER, "enabled = true", "enabled = false");
        assertFalse(dropped("ZensaVex", "Error generating chunk"));
        assertFalse(dropped("c", "The configured permission system x isn't registered!"));
    }

    @Test
    void loggerPrefixListIsEditableAndValidated() throws IOException {
        start(Dist.DEDICATED_SERVER, "\"mcjty.zensavex\", \"ZensaVex\", \"com.mojang.authlib\"", "\"my.cities\"");
        assertTrue(dropped("My.Cities.Gen", GATED));
        assertFalse(dropped("ZensaVex", GATED));

        // "[\"my.cities\"]" is the list written by the previous start. Emptying it stops gated
        // drops, while ungated rules still apply.
        start(Dist.DEDICATED_SERVER, "[\"my.cities\"]", "[]");
        assertFalse(dropped("my.cities", GATED));
        assertTrue(dropped("my.cities", "java.lang.NullPointerException"));

        // A list with a blank entry is expected to be dropped whole: the default prefixes are back
        // in force and written back to the file.
        start(Dist.DEDICATED_SERVER, "[]", "[\"my.cities\", \" \"]");
        assertTrue(dropped("ZensaVex", GATED));
        assertFalse(dropped("my.cities", GATED));
        assertTrue(Files.readString(gameDir.resolve("config/logfilter-common.toml")).contains("\"mcjty.zensavex\""));
    }

    @Test
    void chatFilterHidesChunkAndSignatureMessagesOnTheClient() throws IOException {
        start(Dist.CLIENT);
        ChatComponent chat = new ChatComponent();
        // The phrase is matched inside a longer message.
        assertFalse(chat.receive(Component.literal("Oops: There was an error generating a chunk here")));
        assertFalse(chat.receive(Component.literal("Signature is missing from Property textures")));
        assertTrue(chat.receive(Component.literal("<Alex> hi")));

        // The third pair only matches because the first has already turned the chunk switch to
        // false in the text.
        start(Dist.CLIENT, "chunkGenerationError = true", "chunkGenerationError = false",
                "[chat_filters]\n\tchunkGenerationError = false\n\tmissingTextureSignature = true",
                "[chat_filters]\n\tchunkGenerationError = false\n\tmissingTextureSignature = false");
        assertTrue(chat.receive(Component.literal("There was an error generating a chunk")));
        assertTrue(chat.receive(Component.literal("Signature is missing from Property textures")));
    }

    @Test
    void filterIsAttachedOnce() throws IOException {
        start(Dist.DEDICATED_SERVER);
        LogMessageFilter.install();
        LogMessageFilter.install();
        Filter filter = ((Logger) LogManager.getRootLogger()).get().getFilter();
        // The filters on the root config are counted whether they sit in a CompositeFilter or
        // stand alone. Two install() calls must leave one.
        int attached = filter instanceof CompositeFilter composite ? composite.size() : filter == null ? 0 : 1;
        assertEquals(1, attached);
    }
}
