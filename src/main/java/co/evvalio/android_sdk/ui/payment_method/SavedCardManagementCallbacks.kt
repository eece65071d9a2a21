package co.evvalio.android_sdk.ui.payment_method

/**
 * Callbacks for saved card management actions.
 */
internal data class SavedCardManagementCallbacks(
    val onAddCardClick: () -> Unit,
    val onCardItemClick: (String) -> Unit,
)
