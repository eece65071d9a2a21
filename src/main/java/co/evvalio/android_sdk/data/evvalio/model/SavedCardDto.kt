/*
 * Serializable saved-card model whose Kotlin properties map to snake_case JSON keys through
 * SerialName.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cardholder_name may be absent and then defaults to null; the other fields must be present
 * when decoding.
 */
@Serializable
data class SavedCardDto(
    @SerialName(value = "cardholder_name") val cardholder: String? = null,
    @SerialName(value = "exp_month") val expirationMonth: Int,
    @SerialName(value = "transaction_id") val transactionId: String,
    @SerialName(value = "exp_year") val expirationYear: Int,
    @SerialName(value = "ccn_masked") val ccn: String
)
