/*
 * Holds fourteen settings as public final fields, all set once by the constructor and never
 * reassigned. The sensor tasks fetch an instance through SensorFingerprintSource.dispatch and read
 * single fields from it.
 */
package com.zalmeza.android.fpjs_pro_internal;

/**
 * Settings of the sensor and config readers, in the order the stored config lists them.
 */
public final class RequestOptions {
    public final boolean enabled;
    public final long timeoutMs;
    public final int retryCount;
    public final int maxSize;
    public final boolean debug;
    public final long cacheTtl;
    public final int minLevel;
    public final int threadPriority;
    public final boolean secure;
    public final boolean compressed;
    public final long deadline;
    public final int batchSize;
    public final boolean verbose;
    public final boolean strict;

    /**
     * Arguments bind to fields purely by position. Several neighbours share a type, such as
     * timeoutMs, cacheTtl and deadline, which are all long, so swapping two of them still
     * compiles.
     */
    public RequestOptions(boolean enabled, long timeoutMs, int retryCount, int maxSize, boolean debug, long cacheTtl,
            int minLevel, int threadPriority, boolean secure, boolean compressed, long deadline, int batchSize,
            boolean verbose, boolean strict) {
        this.enabled = enabled;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        this.maxSize = maxSize;
        this.debug = debug;
        this.cacheTtl = cacheTtl;
        this.minLevel = minLevel;
        this.threadPriority = threadPriority;
        this.secure = secure;
        this.compressed = compressed;
        this.deadline = deadline;
        this.batchSize = batchSize;
        this.verbose = verbose;
        this.strict = strict;
    }
}
