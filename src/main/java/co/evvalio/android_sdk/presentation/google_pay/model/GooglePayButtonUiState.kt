package co.evvalio.android_sdk.presentation.google_pay.model

import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams

/**
 * UI state for the Google Pay button component.
 *
 * @param isInitializingSession True when initializing a payment session
 * @param isSessionInitialized True when a payment session has been successfully initialized
 * @param isProcessingPayment True when processing a payment with Google Pay
 * @param amount The payment amount as a string
 * @param currency The payment currency
 * @param merchantId The merchant identifier for payment processing
 * @param countryCode The country code for payment processing
 * @param companyName The name of the company
 * @param showMockThreeDS Whether to show the mock 3DS composable
 * @param mockThreeDSParams Parameters for the mock 3DS composable
 * @param errorMessage Error message if a payment operation failed
 */
data class GooglePayButtonUiState(
    val isInitializingSession: Boolean = false,
    val isSessionInitialized: Boolean = false,
    val isProcessingPayment: Boolean = false,
    val amount: String = "",
    val currency: Currency = Currency.from("USD"),
    val merchantId: String = "",
    val countryCode: String = "",
    val companyName: String = "",
    val showMockThreeDS: Boolean = false,
    val mockThreeDSParams: MockThreeDSParams? = null,
    val errorMessage: String? = null
)
