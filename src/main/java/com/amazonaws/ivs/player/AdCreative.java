package com.amazonaws.ivs.player;

import androidx.annotation.NonNull;

/**
 * Encapsulates an ad creative.
 */
@SuppressWarnings({"unused"})
public final class AdCreative {
    private final String adBreakId;
    private final String assetId;
    private final int podIndex;
    private final long duration;
    private final boolean skippable;
    private final long requiredViewTime;
    private final long skippableDuration;
    private final AdCreativeMetadata metadata;

    // All values are stored as given. The three times are in milliseconds, and skippable is kept
    // apart from skippableDuration.
    public AdCreative(@NonNull String adBreakId, @NonNull String assetId, int podIndex, long duration, boolean skippable, long requiredViewTime, long skippableDuration, @NonNull AdCreativeMetadata metadata) {
        this.adBreakId = adBreakId;
        this.assetId = assetId;
        // podIndex gives the creative's place within the break identified by adBreakId.
        this.podIndex = podIndex;
        this.duration = duration;
        this.skippable = skippable;
        this.requiredViewTime = requiredViewTime;
        this.skippableDuration = skippableDuration;
        this.metadata = metadata;
    }

    /**
     * Returns an ID, uniquely identifying the ad break this ad creative belongs to.
     *
     * @return a unique ad break ID.
     */
    @NonNull
    public String getAdBreakId() {
        return adBreakId;
    }

    /**
     * Returns an ID, uniquely identifying this ad creative.
     *
     * @return a unique ad creative asset ID.
     */
    @NonNull
    public String getAssetId() {
        return assetId;
    }

    /**
     * Returns ad display duration.
     *
     * @return ad display duration in milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Returns ad creative metadata.
     *
     * @return an {@link AdCreativeMetadata}.
     */
    @NonNull
    public AdCreativeMetadata getMetadata() {
        return metadata;
    }

    /**
     * Returns ad creative pod index.
     *
     * @return ad pod index.
     */
    public int getPodIndex() {
        return podIndex;
    }

    /**
     * Returns ad creative minimum view time.
     *
     * @return ad minimum view time in milliseconds.
     */
    public long getRequiredViewTime() {
        return requiredViewTime;
    }

    /**
     * Returns ad creative skippable duration window.
     *
     * @return ad skippable duration window in milliseconds.
     */
    public long getSkippableDuration() {
        return skippableDuration;
    }

    /**
     * Returns ad skippable status.
     *
     * @return {@code true} if the ad is skippable.
     */
    public boolean isSkippable() {
        return skippable;
    }
}
