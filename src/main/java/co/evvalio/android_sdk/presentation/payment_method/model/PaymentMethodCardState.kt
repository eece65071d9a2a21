/*
 * Immutable state for one payment card held as strings, whose Type offers only DEFAULT.
 */
package co.evvalio.android_sdk.presentation.payment_method.model

data class PaymentMethodCardState(
    val id:String,
    val number: String,
    val expires: String,
    val cvc: String,
    val type: Type,
    val isReadyToPay: Boolean,
) {
    enum class Type {
        DEFAULT
    }
}
