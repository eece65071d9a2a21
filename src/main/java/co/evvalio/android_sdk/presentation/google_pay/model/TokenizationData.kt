/*
 * Innermost serializable level, holding the token as a non-nullable String that decoding requires
 * under the key token.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenizationData(
    val token: String,
)
