/*
 * Singleton taking a String argument and ignoring it entirely; file-private.
 */
package co.evvalio.android_sdk.ui.payment_method

private object MockInlineCardFormState8 : (String) -> Unit {
    override fun invoke(it: String) {}
}
