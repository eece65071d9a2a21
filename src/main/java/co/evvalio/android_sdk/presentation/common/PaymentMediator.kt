package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import kotlinx.serialization.json.JsonElement

/**
 * What a payment screen's view model does at each step of a payment, so the 3DS coordinator can
 * report back to whichever screen started the challenge.
 */
interface PaymentMediator {
    fun onPaymentComplete()

    fun onPaymentCanceled()

    fun start3DSChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
    )

    /**
     * paymentStatus is null when the payment succeeded but its status could not be fetched.
     */
    fun on3DSComplete(paymentStatus: PaymentStatusDo?)

    fun on3DSFailed(error: Throwable)

    fun on3DSCancelled()
}
