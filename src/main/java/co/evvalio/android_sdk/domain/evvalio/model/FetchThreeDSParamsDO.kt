package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Holds the parameters of a 3DS authentication.
 *
 * @property url URL used for the 3DS authentication
 * @property transaction Transaction identifier for the 3DS session
 * @property timestamp Timestamp of the parameters
 */
@StabilityInferred(parameters = 1)
data class FetchThreeDSParamsDO(
    val url: String,
    val transaction: String,
    val timestamp: Long,
)
