/*
 * Static helpers that send a tagged message to the app logger at error or debug level, with no
 * throwable attached.
 */
package com.ixrevan.sns.internal.features.domain.utils;

import com.ixrevan.sns.internal.log.AppLogs;

public final class LoggerUtils {
    public LoggerUtils() {}

    public LoggerUtils(int marker) {}

    public static void logError(LoggerUtils logger, String tag, String message) {
        // getClass() throws NullPointerException when logger is null, so nothing is logged in that
        // case.
        logger.getClass();
        AppLogs.instance.logger.e(tag, message, null);
    }

    public static void logDebug(LoggerUtils logger, String tag, String message) {
        logger.getClass();
        AppLogs.instance.logger.d(tag, message, null);
    }
}
