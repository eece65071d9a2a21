/*
 * Top-level serializable result whose one required property, serialized under the key
 * paymentMethodData, nests PaymentMethodData.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayResult(
    val paymentMethodData: PaymentMethodData,
)
