/*
 * Serializable card payment method: a type plus its card parameters.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
open class BaseCardPaymentMethod(
    open val type: String,
    val parameters: BaseCardPaymentMethodParams
)
