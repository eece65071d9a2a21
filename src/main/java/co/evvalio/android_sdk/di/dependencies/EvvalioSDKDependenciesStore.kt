package co.evvalio.android_sdk.di.dependencies

import co.evvalio.android_sdk.PaymentMode
import kotlin.properties.Delegates

object EvvalioSDKDependenciesStore :
    EvvalioSDKDependenciesProvider {

    /**
     * Reading this before setDeps throws IllegalStateException.
     */
    override var dependencies: EvvalioSDKDependencies by Delegates.notNull()
        private set

    var currentPaymentMode: PaymentMode = PaymentMode.HOSTED_PAGE
        private set

    /**
     * Sets the dependencies and resets the payment mode to [PaymentMode.HOSTED_PAGE].
     */
    fun setDeps(dependencies: EvvalioSDKDependencies) {
        this.dependencies = dependencies
        // Replacing dependencies always resets the mode, so a mode chosen earlier does not carry
        // over.
        currentPaymentMode = PaymentMode.HOSTED_PAGE
    }

    /**
     * Sets the active payment mode.
     */
    fun setPaymentMode(mode: PaymentMode) {
        currentPaymentMode = mode
    }
}
