package co.evvalio.android_sdk.ui.payment_method

import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.EvvalioSDKResultCallback

// Reports the cancellation to the SDK caller, then closes the screen.
internal class PaymentMethodCancelCallback(
    private val resultCallback: EvvalioSDKResultCallback,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Emitting first means the caller gets Canceled even if onClose throws; if emmitResult
        // throws, onClose never runs.
        resultCallback.emmitResult(PBLPaymentResult.Canceled)
        onClose()
    }
}
