package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a signed payload containing one or more security warnings
 * for a 3DS session.
 */
@Serializable
data class ThreeDSSecurityWarningRequestDto (
    @SerialName("session_id")
    val session: String,
    val warnings:List<ThreeDSSecurityWarningDto>,
    val signature: String
)
