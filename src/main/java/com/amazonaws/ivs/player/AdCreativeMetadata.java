/*
 * Immutable holder for four optional strings that describe an ad creative; the constructor stores
 * each value as given, nulls included, and each getter returns its field unchanged.
 */
package com.amazonaws.ivs.player;

import androidx.annotation.Nullable;

/**
 * Encapsulates ad creative metadata
 */
@SuppressWarnings({"unused"})
public final class AdCreativeMetadata {
    // Any of these four fields may be null, so callers of the getters must handle that.
    private final String vastAdId;
    private final String creativeId;
    private final String adSystem;
    private final String adTitle;

    // Arguments come in the order vastAdId, creativeId, adSystem, adTitle, which differs from the
    // alphabetical order of the getters.
    public AdCreativeMetadata(@Nullable String vastAdId, @Nullable String creativeId, @Nullable String adSystem, @Nullable String adTitle) {
        this.vastAdId = vastAdId;
        this.creativeId = creativeId;
        this.adSystem = adSystem;
        this.adTitle = adTitle;
    }

    /**
     * Returns the ad system string.
     */
    @Nullable
    public String getAdSystem() {
        return adSystem;
    }

    /**
     * Returns ad title.
     */
    @Nullable
    public String getAdTitle() {
        return adTitle;
    }

    /**
     * Returns creative ID.
     */
    @Nullable
    public String getCreativeId() {
        return creativeId;
    }

    /**
     * Returns VAST ad ID.
     */
    @Nullable
    public String getVastAdId() {
        return vastAdId;
    }
}
