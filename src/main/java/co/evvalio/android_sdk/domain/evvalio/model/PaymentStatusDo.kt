/*
 * Immutable status record with an integer status code, amount and currency kept as strings, and
 * two Long timestamps.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class PaymentStatusDo(
    val status: Int,
    val orderId: String,
    val amount: String,
    val currency: String,
    val creationTimestamp: Long,
    val paymentTimestamp: Long,
)
