/*
 * Holds a payment status, order, amount, currency and two Long timestamps read through
 * kotlinx.serialization with snake_case JSON keys.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a plain class rather than a data class, it has no generated equals, toString or copy.
 */
@Serializable
class StatusResponseDto(
    val status: Int,
    @SerialName("order_id")
    val orderId: String,
    val amount: String,
    val currency: String,
    @SerialName("creation_timestamp")
    val creationTimestamp: Long,
    @SerialName("payment_timestamp")
    val paymentTimestamp: Long,
)
