package com.ixrevan.sns.internal.log;

/**
 * Shortcut for logging an error with its cause through AppLogs.
 */
public final class SnsLog {

    private SnsLog() {
    }

    public static void log(String tag, String message, Throwable error) {
        AppLogs.INSTANCE.logger.e(tag, message, error);
    }
}
