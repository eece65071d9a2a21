package com.braze.events

/**
 * Represents the reason for an error in a channel.
 */
sealed class ChannelErrorReason {
    /**
     * The feature is disabled.
     */
    object FeatureDisabled : ChannelErrorReason()

    /**
     * A common error reason.
     */
    data class Common(val reason: ErrorReason) : ChannelErrorReason()
}
