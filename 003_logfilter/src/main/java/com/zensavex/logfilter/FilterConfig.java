/*
 * Defines the mod's settings as Forge config values and builds them once, in a static initializer,
 * into SPEC for the mod entry point to register. The values sit in three sections: general,
 * log_filters and chat_filters. The log filter and the chat filter call get() on these values for
 * every message, so a change to the loaded config affects the next message without reinstalling
 * anything.
 */
package com.zensavex.logfilter;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class FilterConfig {
    /**
     * Used only while the static block runs. Each push opens a section and the matching pop closes
     * it, so every define in between gets a path under that section, such as general.enabled.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.BooleanValue FILTER_EMPTY_CITY_DATA;
    public static final ForgeConfigSpec.BooleanValue FILTER_CHUNK_GENERATION;
    public static final ForgeConfigSpec.BooleanValue FILTER_MISSING_ENTRY;
    public static final ForgeConfigSpec.BooleanValue FILTER_TEXTURE_SIGNATURE;

    public static final ForgeConfigSpec.BooleanValue FILTER_BLOCK_ENTITY_WARNINGS;
    public static final ForgeConfigSpec.BooleanValue FILTER_PERMISSION_WARNINGS;
    public static final ForgeConfigSpec.BooleanValue FILTER_OPTION_PAGE_WARNINGS;
    public static final ForgeConfigSpec.BooleanValue FILTER_NULL_POINTER_EXCEPTIONS;

    public static final ForgeConfigSpec.BooleanValue FILTER_CHAT_CHUNK_ERROR;
    public static final ForgeConfigSpec.BooleanValue FILTER_CHAT_TEXTURE_SIGNATURE;

    /**
     * The default holds three prefixes. The validator keeps only non-blank strings, and an empty
     * list is allowed. With an empty list, allowedLogger returns false for every logger, so the
     * four logger-scoped rules in LogMessageFilter never deny anything.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> LOGGER_PREFIXES;
    public static final ForgeConfigSpec SPEC;

    static {
        BUILDER.push("general");
        ENABLED = BUILDER.comment("Master switch for all Log Filter rules.")
                .define("enabled", true);
        BUILDER.pop();

        BUILDER.push("log_filters");
        FILTER_EMPTY_CITY_DATA = BUILDER.comment("Filter the Lost Cities empty/null city chunk data warning.")
                .define("emptyCityChunkData", true);
        FILTER_CHUNK_GENERATION = BUILDER.comment("Filter the selected Lost Cities chunk generation error.")
                .define("chunkGenerationErrors", true);
        FILTER_MISSING_ENTRY = BUILDER.comment("Filter 'Could not find entry' only when emitted by an allowed logger.")
                .define("missingEntry", true);
        FILTER_TEXTURE_SIGNATURE = BUILDER.comment("Filter the texture signature warning only for configured logger prefixes.")
                .define("missingTextureSignature", true);
        FILTER_BLOCK_ENTITY_WARNINGS = BUILDER.comment("Filter repeated block entity load warnings for smithing tables and fletching tables.")
                .define("blockEntityWarnings", true);
        FILTER_PERMISSION_WARNINGS = BUILDER.comment("Filter Open Parties and Claims warnings about unregistered permission/party systems.")
                .define("permissionWarnings", true);
        FILTER_OPTION_PAGE_WARNINGS = BUILDER.comment("Filter empty option group and missing option page ID warnings.")
                .define("optionPageWarnings", true);
        FILTER_NULL_POINTER_EXCEPTIONS = BUILDER.comment("Filter lines that contain java.lang.NullPointerException, from any logger.")
                .define("nullPointerExceptions", true);
        LOGGER_PREFIXES = BUILDER.comment("Only loggers whose names start with one of these values may have log messages filtered.",
                        "Adjust this list if your Lost Cities version uses a different logger name.")
                .defineListAllowEmpty("loggerPrefixes", List.of("mcjty.zensavex", "ZensaVex", "com.mojang.authlib"),
                        value -> value instanceof String s && !s.isBlank());
        BUILDER.pop();

        // These two keys have no description comments. missingTextureSignature also appears under
        // log_filters, and the section name keeps the two paths apart.
        BUILDER.push("chat_filters");
        FILTER_CHAT_CHUNK_ERROR = BUILDER.define("chunkGenerationError", true);
        FILTER_CHAT_TEXTURE_SIGNATURE = BUILDER.define("missingTextureSignature", true);
        BUILDER.pop();

        // Must run after every define and pop, because a value defined after build would not be
        // part of SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * Only holds static fields, so no instance is ever needed.
     */
    private FilterConfig() {
    }
}
