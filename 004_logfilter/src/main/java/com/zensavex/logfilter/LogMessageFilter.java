package com.zensavex.logfilter;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.filter.AbstractFilter;

public class LogMessageFilter {

    private static final List<String> filteredMessages = List.of(
            "ZensaVex: Got empty or null city chunk data",
            "Error generating chunk",
            "java.lang.RuntimeException: Could not find entry",
            "java.lang.NullPointerException",
            "Signature is missing from Property textures");

    public static void install() {
        Logger rootLogger = (Logger)LogManager.getRootLogger();
        rootLogger.addFilter(new AbstractFilter() {
            @Override
            public Result filter(LogEvent event) {
                // Matches the text after parameters are filled in, case-sensitively and anywhere
                // in it.
                String msg = event.getMessage().getFormattedMessage();
                for (String filterMsg : filteredMessages) {
                    if (msg.contains(filterMsg)) {
                        // DENY drops the event before any appender sees it.
                        return Result.DENY;
                    }
                }
                // NEUTRAL rather than ACCEPT, so later filters and level checks still decide.
                return Result.NEUTRAL;
            }
        });
    }
}
