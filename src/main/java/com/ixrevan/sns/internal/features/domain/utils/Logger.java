package com.ixrevan.sns.internal.features.domain.utils;

import com.ixrevan.sns.internal.log.AppLogs;

/**
 * Debug log of one feature, under a fixed tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void log(Logger logger, String message) {
        AppLogs.instance.logger.d(logger.tag, message, null);
    }
}
