/*
 * Creates a CrashEvent, stamped with the current time and the config's environment, only when the
 * config exists and is enabled.
 */
package com.ixrevan.sentry;

/**
 * Builds crash events; none while crash reporting is off.
 */
public final class CrashEventFactory {

    public final CrashReportingConfig config;

    public CrashEventFactory(CrashReportingConfig config) {
        this.config = config;
    }

    public CrashEvent createEvent(Thread thread, Throwable error, String session) {
        // A null config also counts as disabled, so callers must handle a null event.
        if (config == null || !config.enabled) {
            return null;
        }
        return new CrashEvent(thread.getName(), error, session, config.environment, System.currentTimeMillis());
    }
}
