package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.Serializable

/**
 * Represents an individual security warning in the 3DS flow.
 */
@Serializable
data class ThreeDSSecurityWarningDto(
    val id: String,
    val description: String
)
