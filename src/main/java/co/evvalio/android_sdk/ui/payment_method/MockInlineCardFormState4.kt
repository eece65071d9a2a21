/*
 * Singleton implementing () -> Unit; calling it returns immediately without side effects.
 */
package co.evvalio.android_sdk.ui.payment_method

private object MockInlineCardFormState4 : () -> Unit {
    override fun invoke() {}
}
