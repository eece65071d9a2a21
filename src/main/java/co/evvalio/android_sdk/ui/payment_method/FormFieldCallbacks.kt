package co.evvalio.android_sdk.ui.payment_method

/**
 * Callbacks for inline card form input events.
 *
 * @property onValueChange  Called on every value change for this specific field.
 * @property onFocusChanged Called when focus enters or leaves this field.
 * @property onImeAction    Called when the IME action is triggered.
 */
data class FormFieldCallbacks(
    val onValueChange: (String) -> Unit,
    val onFocusChanged: (Boolean) -> Unit,
    val onImeAction: () -> Unit,
)
