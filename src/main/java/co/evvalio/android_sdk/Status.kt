package co.evvalio.android_sdk

/**
 * Represents the status of a request.
 *
 * @property status The status of the request.
 * @property orderId The order id.
 * @property amount The amount.
 * @property currency The currency.
 * @property creationTimestamp The creation timestamp.
 * @property paymentTimestamp The payment timestamp.
 */
data class Status(
    val status: Int,
    val orderId: String,
    val amount: String,
    val currency: String,
    val creationTimestamp: Long,
    val paymentTimestamp: Long
)
