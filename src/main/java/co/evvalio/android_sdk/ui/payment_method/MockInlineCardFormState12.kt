/*
 * Singleton accepting a Boolean that it ignores; callable wherever (Boolean) -> Unit fits.
 */
package co.evvalio.android_sdk.ui.payment_method

private object MockInlineCardFormState12 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
