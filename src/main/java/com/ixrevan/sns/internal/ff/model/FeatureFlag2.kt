package com.ixrevan.sns.internal.ff.model

import kotlinx.serialization.Serializable

/** A feature flag as the server sends it: on or off, with an optional value (often JSON). */
@Serializable
data class FeatureFlag2(
    @JvmField val enabled: Boolean = false,
    @JvmField val value: String? = null,
)

/** Asks the server for the flags that apply to this SDK and platform. */
@Serializable
data class FeatureFlagRequest(
    val platform: String = "android",
    val sdkVersion: String? = null,
    val flags: List<String> = emptyList(),
)
