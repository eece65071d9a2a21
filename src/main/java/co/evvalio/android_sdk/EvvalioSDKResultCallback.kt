package co.evvalio.android_sdk

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import javax.inject.Inject

@EvvalioSDKScope
class EvvalioSDKResultCallback @Inject constructor() {

    /**
     * Only one listener is kept; setListener overwrites it.
     */
    private var resultListener: ((PBLPaymentResult) -> Unit)? = null
    private var lastValue: PBLPaymentResult? = null

    fun emmitResult(result: PBLPaymentResult) {
        // Results use structural equality, so an equal result is delivered only once. lastValue is
        // never cleared, even after a new start.
        if (result == lastValue)
            return
        lastValue = result
        // With no listener set, the result is still recorded as lastValue but is not delivered,
        // and it is not replayed later.
        resultListener?.let { it(result) }
    }

    fun setListener(listener: ((PBLPaymentResult) -> Unit)) {
        resultListener = listener
    }
}
