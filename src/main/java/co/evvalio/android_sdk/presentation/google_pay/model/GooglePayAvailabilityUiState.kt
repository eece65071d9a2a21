package co.evvalio.android_sdk.presentation.google_pay.model

/**
 * UI state for Google Pay availability checking.
 *
 * @param isCheckingAvailability True when availability check is in progress
 * @param isGooglePayAvailable True if Google Pay is available on the device
 * @param allowedPaymentMethods JSON string of allowed payment methods, "[]" by default
 * @param errorMessage Error message if availability check failed
 */
data class GooglePayAvailabilityUiState(
    val isCheckingAvailability: Boolean = false,
    val isGooglePayAvailable: Boolean = false,
    val allowedPaymentMethods: String = "[]",
    val errorMessage: String? = null
)
