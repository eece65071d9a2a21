/*
 * Immutable command carrying the maximum age a location may have; equality and hashing look only
 * at that age, so two commands with the same age compare equal.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.time.Duration;

/**
 * Command to acquire a location that is no older than {@link #freshness}.
 */
public final class AcquireLocation implements LocationCommand {
    public final long freshness;

    public AcquireLocation(long freshness) {
        this.freshness = freshness;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcquireLocation)) {
            return false;
        }
        AcquireLocation other = (AcquireLocation) o;
        if (freshness != other.freshness) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(freshness);
    }

    @Override
    public final String toString() {
        // The age is a packed Duration, so DurationCompat renders it readably instead of printing
        // the raw long.
        return "AcquireLocation(freshness=" + DurationCompat.format(freshness) + ")";
    }
}
