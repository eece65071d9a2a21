/*
 * Every field is nullable so JSON nulls decode. InstantBankTransferMapper decides which fields are
 * required, leaving only cif optional.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstantBankTransferResponseDto(
    @SerialName("start_url") val startUrl: String?,
    @SerialName("return_urls") val returnUrls: ReturnUrlsDto?,
    @SerialName("merchant_id") val merchantId: String?,
    val cif: String?
)
