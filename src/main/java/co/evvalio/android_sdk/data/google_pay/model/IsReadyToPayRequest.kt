/*
 * A serializable readiness request that extends BaseRequest and lists the allowed card payment
 * methods; existingPaymentMethodRequired defaults to false.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class IsReadyToPayRequest(
    val allowedPaymentMethods: Array<BaseCardPaymentMethod>,
    val existingPaymentMethodRequired: Boolean = false
) : BaseRequest()
