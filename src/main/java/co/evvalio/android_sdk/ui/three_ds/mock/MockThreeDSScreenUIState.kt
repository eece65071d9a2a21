package co.evvalio.android_sdk.ui.three_ds.mock

import androidx.compose.runtime.Immutable

/**
 * UI-specific model for the mock 3DS screen.
 *
 * @property isLoading Indicates whether the screen is loading
 * @property isPaymentComplete Indicates whether payment has been confirmed/paid
 */
@Immutable
data class MockThreeDSScreenUIState(
    val isLoading: Boolean,
    val isPaymentComplete: Boolean
)
