/*
 * Serializable success case of AuthorizePaymentResultDto that maps snake_case JSON keys onto
 * price, currency and transaction id.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * relatedTokenId defaults to null, so decoding tolerates a missing related_token_ids key.
 */
@Serializable
class AuthorizePaymentSuccessDto(

    @SerialName("price")
    val price: String,

    @SerialName("currency")
    val currency: String,

    @SerialName("transaction_id")
    val transactionId: Long,

    @SerialName("related_token_ids")
    val relatedTokenId: String? = null
    ) : AuthorizePaymentResultDto()
