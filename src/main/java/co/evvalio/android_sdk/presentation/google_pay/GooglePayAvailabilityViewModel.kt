/*
 * Runs a Google Pay availability check as soon as the ViewModel is created and publishes the
 * outcome through a read-only state flow. Each call to checkAvailability goes through the same
 * steps. It raises the checking flag, asks CanUseGooglePayUseCase whether the device can pay, and
 * fetches allowed payment methods only when it can. It then writes both results in one state
 * update. Failures other than cancellation are logged, sent to ErrorAnalytics and stored as an
 * error message, which stays until clearError is called.
 */
package co.evvalio.android_sdk.presentation.google_pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayAvailabilityUiState
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the availability check state of Google Pay.
 */
internal class GooglePayAvailabilityViewModel @Inject constructor(
    private val canUseGooglePayUseCase: CanUseGooglePayUseCase,
    private val getAllowedPaymentMethodsUseCase: GetAllowedPaymentMethodsUseCase,
    private val logger: Logger,
    private val errorAnalytics: ErrorAnalytics
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below, starting from the
     * default GooglePayAvailabilityUiState.
     */
    private val _uiState = MutableStateFlow(GooglePayAvailabilityUiState())
    internal val uiState: StateFlow<GooglePayAvailabilityUiState> = _uiState.asStateFlow()

    init {
        // Initialised before the first check is launched, because the check can call
        // captureException on this instance.
        errorAnalytics.init(sessionId = "availability-check", apiEnvironment = "AVAILABILITY_CHECK")
        checkAvailability()
    }

    fun checkAvailability() {
        viewModelScope.launch {
            try {
                logger.debug(TAG, "Starting Google Pay availability check")
                // Uses copy, so other fields carry over; a previous errorMessage is kept even if
                // this check later succeeds, because the success update does not touch it.
                _uiState.value = _uiState.value.copy(isCheckingAvailability = true)

                val canUse = canUseGooglePayUseCase.fetchCanUse()
                if (!canUse) {
                    errorAnalytics.captureException(
                        IllegalStateException("Google Pay is not available on device"),
                    )
                }
                // When the device cannot pay, the payment methods use case is never called and the
                // literal "[]" is stored instead.
                val allowedPaymentMethods = if (canUse) getAllowedPaymentMethodsUseCase.get() else "[]"

                logger.debug(TAG, "Google Pay availability check result: $canUse")

                _uiState.value = _uiState.value.copy(
                    isCheckingAvailability = false,
                    isGooglePayAvailable = canUse,
                    allowedPaymentMethods = allowedPaymentMethods
                )
            } catch (e: Exception) {
                // Cancellation, such as viewModelScope being cancelled when the ViewModel is
                // cleared, is rethrown so it is not logged or reported as a failed check.
                if (e is CancellationException) throw e
                // Any exception other than cancellation from either use case ends here, with
                // canUseGooglePay forced to false. If the exception has no message, errorMessage
                // ends in "null".
                logger.error(TAG, "Failed to check Google Pay availability", e)
                errorAnalytics.captureException(e)
                _uiState.value = _uiState.value.copy(
                    isCheckingAvailability = false,
                    isGooglePayAvailable = false,
                    errorMessage = "Failed to check Google Pay availability: ${e.message}"
                )
            }
        }
    }

    fun clearError() {
        // Resets only the message; availability flags and allowed payment methods keep their last
        // values.
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    companion object {
        private const val TAG = "GooglePayAvailabilityViewModel"
    }
}
