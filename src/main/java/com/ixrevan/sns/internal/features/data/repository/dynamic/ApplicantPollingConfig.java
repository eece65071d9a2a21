/*
 * Holds the five settings that control applicant polling as an immutable value with field-by-field
 * equality. The no-argument constructor supplies the defaults, which
 * ApplicantPollingConfigProvider repeats as fallbacks for missing JSON keys. FACTORY exposes one
 * shared provider instance.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import com.ixrevan.sentry.android.HashUtils;

public final class ApplicantPollingConfig {

    public static final ApplicantPollingConfigProvider FACTORY = new ApplicantPollingConfigProvider();

    public final long periodSec;

    public final boolean armedRefresh;

    public final boolean waitForConnection;

    public final long waitTimeoutMs;

    public final long stopTimeoutMs;

    /**
     * The defaults are periodSec 120, armedRefresh false, waitForConnection true, waitTimeoutMs
     * 3000 and stopTimeoutMs 5000. The provider's JSON fallbacks repeat these numbers, so change
     * both places together.
     */
    public ApplicantPollingConfig() {
        this(120L, false, true, 3000L, 5000L);
    }

    public ApplicantPollingConfig(long periodSec, boolean armedRefresh, boolean waitForConnection, long waitTimeoutMs, long stopTimeoutMs) {
        this.periodSec = periodSec;
        this.armedRefresh = armedRefresh;
        this.waitForConnection = waitForConnection;
        this.waitTimeoutMs = waitTimeoutMs;
        this.stopTimeoutMs = stopTimeoutMs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicantPollingConfig)) {
            return false;
        }
        ApplicantPollingConfig applicantPollingConfig = (ApplicantPollingConfig) obj;
        // Two configs are equal when all five fields match, whether they came from the flag or
        // from the defaults.
        if (this.periodSec != applicantPollingConfig.periodSec || this.armedRefresh != applicantPollingConfig.armedRefresh || this.waitForConnection != applicantPollingConfig.waitForConnection || this.waitTimeoutMs != applicantPollingConfig.waitTimeoutMs || this.stopTimeoutMs != applicantPollingConfig.stopTimeoutMs) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each of the first four fields is passed to HashUtils.combine with 31 along with the
        // running hash. The hash of stopTimeoutMs is added last with no further multiplication.
        int hash = Long.hashCode(this.periodSec) * 31;
        int withArmedRefresh = HashUtils.combine(this.armedRefresh, hash, 31);
        int withWaitForConnection = HashUtils.combine(this.waitForConnection, withArmedRefresh, 31);
        int withWaitTimeout = HashUtils.combine(this.waitTimeoutMs, withWaitForConnection, 31);
        return Long.hashCode(this.stopTimeoutMs) + withWaitTimeout;
    }

    public String toString() {
        return "ApplicantPollingConfig(periodSec=" + this.periodSec + ", armedRefresh=" + this.armedRefresh + ", waitForConnection=" + this.waitForConnection + ", waitTimeoutMs=" + this.waitTimeoutMs + ", stopTimeoutMs=" + this.stopTimeoutMs + ")";
    }
}
