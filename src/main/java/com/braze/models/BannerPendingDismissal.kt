package com.braze.models

import kotlinx.serialization.Serializable

/**
 * Represents a pending banner dismissal, tracking the banner ID, stable key, and dismissal timestamp.
 *
 * @property bannerId The identifier of the banner.
 * @property stableKey The stable key of the banner, if any.
 * @property dismissalTimeMs The dismissal time in milliseconds.
 */
@Serializable
internal data class BannerPendingDismissal(
    val bannerId: String,
    val stableKey: String? = null,
    val dismissalTimeMs: Long,
)
