/*
 * Serializable subtype of AuthorizePaymentResultDto, decoded from url_3ds and transaction_id, with
 * the id held as a Long.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AuthorizePaymentRequire3dsDto(
    @SerialName("url_3ds")
    val url: String,
    @SerialName("transaction_id")
    val transactionId: Long
) : AuthorizePaymentResultDto()
