/*
 * Suppresses log lines by adding a Log4j filter to the root logger. Each event's formatted message
 * is checked against fixed text patterns, and each pattern is switched on by its own config flag.
 * Four of the patterns count only when the logger name starts with a configured prefix. A denied
 * event increments a shared counter that getFilteredCount reads; any other event returns NEUTRAL
 * so later filters and appenders decide. install is guarded, so repeated calls attach only one
 * filter.
 */
package com.zensavex.logfilter;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.LongAdder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.filter.AbstractFilter;

public final class LogMessageFilter {
    /**
     * Lets many logging threads increment without contention; sum() returns a snapshot of the
     * total.
     */
    private static final LongAdder FILTERED_COUNT = new LongAdder();
    /**
     * Written only inside the synchronized install and read there, so a second call returns before
     * adding a duplicate filter.
     */
    private static volatile boolean installed;

    private LogMessageFilter() {
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }

        // The cast expects log4j-core's Logger, which is the type that provides addFilter.
        Logger root = (Logger) LogManager.getRootLogger();
        root.addFilter(new ZensaVexFilter());
        installed = true;
    }

    public static long getFilteredCount() {
        return FILTERED_COUNT.sum();
    }

    private static final class ZensaVexFilter extends AbstractFilter {
        @Override
        public Result filter(LogEvent event) {
            // Returns NEUTRAL rather than ACCEPT, so disabling the mod leaves the decision to the
            // rest of the logging configuration.
            if (!FilterConfig.ENABLED.get() || event == null || event.getMessage() == null) {
                return Result.NEUTRAL;
            }

            String message = event.getMessage().getFormattedMessage();
            if (message == null || message.isEmpty()) {
                return Result.NEUTRAL;
            }

            // Every rule is combined with |=, so any single match denies the event.
            boolean deny = isBlockEntityWarning(message)
                    && FilterConfig.FILTER_BLOCK_ENTITY_WARNINGS.get();
            deny |= FilterConfig.FILTER_PERMISSION_WARNINGS.get()
                    && isPermissionWarning(message);
            deny |= FilterConfig.FILTER_OPTION_PAGE_WARNINGS.get()
                    && isOptionPageWarning(message);
            deny |= FilterConfig.FILTER_NULL_POINTER_EXCEPTIONS.get()
                    && message.contains("java.lang.NullPointerException");

            // These rules only apply to messages from loggers matching a configured prefix
            String loggerName = event.getLoggerName();
            if (allowedLogger(loggerName)) {
                // Because && binds tighter than ||, each flag pairs only with its own phrase. For
                // example, a message containing "Error generating chunk" from logger
                // "mcjty.zensavex.gen" is denied only while chunkGenerationErrors is true.
                deny |= FilterConfig.FILTER_EMPTY_CITY_DATA.get()
                                && message.contains("ZensaVex: Got empty or null city chunk data")
                        || FilterConfig.FILTER_CHUNK_GENERATION.get()
                                && message.contains("Error generating chunk")
                        || FilterConfig.FILTER_MISSING_ENTRY.get()
                                && message.contains("java.lang.RuntimeException: Could not find entry")
                        || FilterConfig.FILTER_TEXTURE_SIGNATURE.get()
                                && message.contains("Signature is missing from Property textures");
            }

            if (deny) {
                FILTERED_COUNT.increment();
                return Result.DENY;
            }

            return Result.NEUTRAL;
        }

        private boolean isBlockEntityWarning(String message) {
            // Matching stops at "BlockPos{", so the warning is caught at any coordinates.
            return message.startsWith("Tried to load a block entity for block Block{minecraft:smithing_table} but failed at location BlockPos{")
                    || message.startsWith("Tried to load a block entity for block Block{minecraft:fletching_table} but failed at location BlockPos{");
        }

        private boolean isPermissionWarning(String message) {
            // The parentheses make both openings share the required ending. For example, "The
            // configured permission system foo isn't registered!" matches.
            return (message.startsWith("The configured permission system ")
                    || message.startsWith("The configured primary party system "))
                    && message.endsWith(" isn't registered!");
        }

        private boolean isOptionPageWarning(String message) {
            return message.startsWith("OptionGroup must contain at least one option. ignoring empty group")
                    || message.startsWith("Id must be specified in OptionPage '");
        }

        /**
         * The match ignores case because both sides are lowercased with Locale.ROOT. For example,
         * "zensavex.world" matches the prefix "ZensaVex", and "com.mojang.authlib.yggdrasil.X"
         * matches "com.mojang.authlib". A null logger name never matches, and blank prefixes are
         * skipped.
         */
        private boolean allowedLogger(String loggerName) {
            if (loggerName == null) {
                return false;
            }

            String candidate = loggerName.toLowerCase(Locale.ROOT);
            for (String prefix : FilterConfig.LOGGER_PREFIXES.get()) {
                if (prefix == null || prefix.isBlank()) {
                    continue;
                }
                if (candidate.startsWith(prefix.toLowerCase(Locale.ROOT))) {
                    return true;
                }
            }

            return false;
        }
    }
}
