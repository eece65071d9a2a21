package com.ixrevan.sentry;

/**
 * Whether crash events are reported, and the environment they are tagged with.
 */
public final class CrashReportingConfig {

    public final boolean enabled;
    public final String environment;

    public CrashReportingConfig(boolean enabled, String environment) {
        this.enabled = enabled;
        this.environment = environment;
    }
}
