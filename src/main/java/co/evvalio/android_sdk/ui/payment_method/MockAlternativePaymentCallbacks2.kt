/*
 * Singleton zero-argument callback whose invoke returns without effect; visible only here.
 */
package co.evvalio.android_sdk.ui.payment_method

private object MockAlternativePaymentCallbacks2 : () -> Unit {
    override fun invoke() {

    }
}
