package com.amazonaws.ivs.player;

import androidx.annotation.NonNull;

/**
 * Encapsulates an ad break.
 */
@SuppressWarnings({"unused"})
public final class AdBreak {
    private final String adBreakId;
    private final RollType rollType;
    private final long duration;
    private final int podLength;
    private final AdBreakMetadata metadata;

    // Values are stored as given; duration is in milliseconds, and the roll type arrives as an
    // int.
    public AdBreak(@NonNull String adBreakId, int rollType, long duration, int podLength, @NonNull AdBreakMetadata metadata) {
        this.adBreakId = adBreakId;
        // An unrecognised roll type becomes UNKNOWN rather than throwing.
        this.rollType = RollType.fromInt(rollType);
        this.duration = duration;
        this.podLength = podLength;
        this.metadata = metadata;
    }

    /**
     * Returns an ID, uniquely identifying this ad break.
     *
     * @return a unique ad break ID.
     */
    @NonNull
    public String getAdBreakId() {
        return adBreakId;
    }

    /**
     * Returns ad break duration.
     *
     * @return ad break duration in milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Returns ad break metadata.
     *
     * @return an {@link AdBreakMetadata}.
     */
    @NonNull
    public AdBreakMetadata getMetadata() {
        return metadata;
    }

    /**
     * Returns ad break pod length.
     *
     * @return ad break pod length.
     */
    public int getPodLength() {
        return podLength;
    }

    /**
     * Returns ad break roll type.
     *
     * @return ad break roll type.
     */
    @NonNull
    public RollType getRollType() {
        return rollType;
    }

    /**
     * Enumerates ad roll types.
     */
    public enum RollType {
        /**
         * Ad playout occurs before the underlying stream origin.
         */
        PREROLL,
        /**
         * Ad playout occurs within the underlying stream bounds.
         */
        MIDROLL,
        /**
         * Ad playout occurs close to the end of the underlying stream bounds.
         */
        POSTROLL,
        /**
         * Unknown.
         */
        UNKNOWN;

        /**
         * Maps 0, 1 and 2 to PREROLL, MIDROLL and POSTROLL. Any other value, negatives included,
         * gives UNKNOWN, so the result is never null.
         */
        public static RollType fromInt(int value) {
            switch (value) {
                case 0: {
                    return PREROLL;
                }
                case 1: {
                    return MIDROLL;
                }
                case 2: {
                    return POSTROLL;
                }
                default: {
                    return UNKNOWN;
                }
            }
        }
    }
}
