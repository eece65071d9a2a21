package com.amazonaws.ivs.player;

import androidx.annotation.Nullable;

/**
 * Encapsulates an ad break's metadata.
 */
@SuppressWarnings({"unused"})
public final class AdBreakMetadata {
    private final String sessionId;
    private final String trackingData;

    // Either value may be null and is returned unchanged; no defaults are substituted.
    public AdBreakMetadata(@Nullable String sessionId, @Nullable String trackingData) {
        this.sessionId = sessionId;
        this.trackingData = trackingData;
    }

    /**
     * Returns the session ID of this ad break.
     */
    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns tracking data specific to this ad break.
     */
    @Nullable
    public String getTrackingData() {
        return trackingData;
    }
}
