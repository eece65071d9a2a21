/*
 * Builds GooglePayAvailabilityViewModel for ViewModelProvider by pulling each of its four
 * dependencies from GooglePayAvailabilityComponent. Any other requested class fails.
 */
package co.evvalio.android_sdk.presentation.google_pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evvalio.android_sdk.di.GooglePayAvailabilityComponent

/**
 * Factory class for creating instances of [GooglePayAvailabilityViewModel] (DI).
 */
class GooglePayAvailabilityViewModelFactory(
    private val component: GooglePayAvailabilityComponent,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype, so a request for ViewModel itself receives
        // this ViewModel.
        if (modelClass.isAssignableFrom(GooglePayAvailabilityViewModel::class.java)) {
            return GooglePayAvailabilityViewModel(
                component.canUseGooglePayUseCase(),
                component.getAllowedPaymentMethodsUseCase(),
                component.logger(),
                component.errorAnalytics()
            ) as T
        }
        // Reached for any class this factory cannot supply; the message carries the requested
        // class name.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
