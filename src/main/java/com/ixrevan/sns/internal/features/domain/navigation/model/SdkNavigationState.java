/*
 * Immutable value with three navigation flags: back, forward and skip. equals, hashCode and
 * toString are all value-based over the three flags, and toString prints with the prefix
 * "SdkNavigation(".
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

public final class SdkNavigationState {
    public final boolean canGoBack;
    public final boolean canGoForward;
    public final boolean canSkip;

    public SdkNavigationState(boolean canGoBack, boolean canGoForward, boolean canSkip) {
        this.canGoBack = canGoBack;
        this.canGoForward = canGoForward;
        this.canSkip = canSkip;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkNavigationState)) {
            return false;
        }
        SdkNavigationState other = (SdkNavigationState) obj;
        // Checks the flags in order and returns false at the first one that differs.
        if (this.canGoBack != other.canGoBack) {
            return false;
        }
        if (this.canGoForward != other.canGoForward) {
            return false;
        }
        return this.canSkip == other.canSkip;
    }

    public int hashCode() {
        // Starts from canGoBack's hash times 31, folds in canGoForward through HashUtils.combine,
        // then adds canSkip's hash. Equal states feed identical inputs, so they hash alike.
        int hash = Boolean.hashCode(this.canGoBack) * 31;
        hash = com.ixrevan.sentry.android.HashUtils.combine(this.canGoForward, hash, 31);
        return Boolean.hashCode(this.canSkip) + hash;
    }

    public String toString() {
        return new StringBuilder("SdkNavigation(canGoBack=").append(this.canGoBack)
                .append(", canGoForward=").append(this.canGoForward).append(", canSkip=").append(this.canSkip).append(")").toString();
    }
}
