/*
 * Holds payment details decoded with kotlinx.serialization, mapping snake_case JSON keys to Kotlin
 * properties.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only savedCards and cif have defaults, so only they may be absent from the input; any other
 * missing field makes decoding fail.
 */
@Serializable
data class PaymentDetailsDto(
    val status: Int,
    val amount: String,
    val email: String,
    @SerialName("country_code")
    val countryCode: String,
    val currency: String,
    @SerialName("saved_cards")
    val savedCards: Map<String, SavedCardDto>? = null,
    @SerialName("company_name")
    val companyName: String,
    val cif: String? = null,
    @SerialName("merchant_id")
    val merchantId: String,
)
