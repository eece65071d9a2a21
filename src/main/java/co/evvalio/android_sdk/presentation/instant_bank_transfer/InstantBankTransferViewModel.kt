/*
 * Runs one instant bank transfer payment screen and reports its outcome through the SDK result
 * callback. On creation it registers as the deep-link session, starts payment initiation, and
 * starts collecting navigation URLs. A successful initiation stores the start, success and failure
 * URLs in the UI state. A failed initiation emits a failed result. URLs reported through
 * onUrlChanged, and incoming deep links, set currentUrl and can trigger a payment-status fetch.
 * That fetch emits a completed or failed result depending on the state's success and failure
 * flags.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsErrorClassifier
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsErrorType
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsResult
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.core.deeplink.DeepLinkCallback
import co.evvalio.android_sdk.core.deeplink.EvvalioSDKDeepLinkCoordinator
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalyticsEvent
import co.evvalio.android_sdk.presentation.instant_bank_transfer.model.InstantBankTransferUiState
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class InstantBankTransferViewModel @Inject constructor(
    private val initiateUseCase: InitiateInstantBankTransferUseCase,
    private val getStatusUseCase: GetPaymentStatusUseCase,
    private val analytics: InstantBankTransferAnalytics,
    internal val logger: Logger,
    private val resultCallback: EvvalioSDKResultCallback,
    private val statusResultMapper: PBLStatusResultMapper,
    private val errorAnalytics: ErrorAnalytics
) : ViewModel(), DeepLinkCallback {

    companion object {
        private const val TAG = "InstantBankTransferViewModel"
    }

    /**
     * The only UI state. Every update replaces it with a copy, so any field not named in a copy
     * keeps its previous value.
     */
    private val _uiState = MutableStateFlow(InstantBankTransferUiState())
    val uiState: StateFlow<InstantBankTransferUiState> = _uiState.asStateFlow()

    /**
     * Holds the latest URL reported by the web view. The initial null is dropped by filterNotNull
     * in the collector.
     */
    private val urlFlow = MutableStateFlow<String?>(null)

    /**
     * Both launches run in viewModelScope, so initiation and URL collection are cancelled when the
     * ViewModel is cleared.
     */
    init {
        logger.debug(TAG, "InstantBankTransferViewModel initialized")
        EvvalioSDKDeepLinkCoordinator.registerSession(this)
        initializePayment()
        observeUrlChanges()
    }

    /**
     * Each call launches a new coroutine, so calling it again starts a second, independent
     * initiation.
     */
    fun initializePayment() {
        viewModelScope.launch {
            try {
                analytics.trackEvent(InstantBankTransferAnalyticsEvent.ClickButtonPay())
                logger.debug(TAG, "Initializing instant bank transfer payment")

                updateLoadingState(
                    isLoading = true,
                )

                initiateUseCase.initiate().fold(
                    onSuccess = { details ->
                        handleInitializationSuccess(details)
                    },
                    onFailure = { error ->
                        handleInitializationError(error)
                    }
                )
            } catch (error: CancellationException) {
                // Rethrown so that cancelling the scope is not reported as an initialization
                // failure with a Failed result.
                throw error
            } catch (error: Exception) {
                handleInitializationError(error)
            }
        }
    }

    private fun handleInitializationSuccess(details: InstantBankTransferDetails) {
        logger.debug(TAG, "Payment initialized successfully with URL: ${details.startUrl}")
        analytics.setMerchantId(details.merchantId)
        errorAnalytics.setMerchantId(details.merchantId)
        // loadingMessage and isPaymentComplete are not named here, so they keep the values set by
        // updateLoadingState (null and false).
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            startUrl = details.startUrl,
            successUrl = details.returnUrls.successUrl,
            failureUrl = details.returnUrls.failedUrl
        )
        analytics.trackEvent(InstantBankTransferAnalyticsEvent.View(AnalyticsResult.SUCCESS.value))
        analytics.trackEvent(InstantBankTransferAnalyticsEvent.ViewInstantBankTransferUrls(AnalyticsResult.SUCCESS.value))
    }

    private fun handleInitializationError(error: Throwable) {
        logger.error(TAG, "Failed to initialize payment", error)
        // The classified error type goes only to analytics. The callback below always receives
        // Failed.Unknown, whatever the error.
        val errorType = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.View(
                result = AnalyticsResult.FAILURE.value,
                errorType = errorType.value
            )
        )

        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewInstantBankTransferUrls(
                result = AnalyticsResult.FAILURE.value,
                errorType = errorType.value
            )
        )
        resultCallback.emmitResult(PBLPaymentResult.Failed.Unknown)
        updateLoadingState(
            isLoading = false,
            isComplete = true
        )
    }

    /**
     * True when the state reports either the success or the failure return, which happens after
     * currentUrl is set.
     */
    internal fun isReturnUrl(): Boolean {
        return _uiState.value.isPaymentSuccessful || _uiState.value.isPaymentFailed
    }

    private fun observeUrlChanges() {
        viewModelScope.launch {
            urlFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collect { url ->
                    delay(250)
                    _uiState.value = _uiState.value.copy(currentUrl = url)
                    logger.debug(TAG, "Processing distinct URL: $url")
                    if(isReturnUrl()) {
                        logger.debug(TAG, "Return URL detected, completing payment")
                        // This suspends inside collect, so no further URL is handled until the
                        // status fetch has finished.
                        onPaymentComplete()
                    }
                }
        }
    }

    internal suspend fun onPaymentComplete() {
        try {
            logger.debug(TAG, "Payment completed, fetching status")
            // The default isComplete=false resets isPaymentComplete, even when a deep link had
            // just set it to true. The status handlers set it back.
            updateLoadingState(true, "Fetching payment status...")
            getStatusUseCase().fold(
                onSuccess = { statusDo ->
                    handleStatusSuccess(statusDo)
                },
                onFailure = { error ->
                    handleStatusError(error)
                }
            )
        } catch (error: Exception) {
            handleStatusError(error)
        }
    }

    private fun handleStatusSuccess(statusDo: PaymentStatusDo) {
        logger.debug(TAG, "Status retrieved: status=$statusDo")
        // If neither flag is set, no result is emitted, yet the copy below still marks the payment
        // complete.
        if(_uiState.value.isPaymentSuccessful){
            handlePaymentSuccess(statusDo)
        } else if(_uiState.value.isPaymentFailed){
            // A failure return is reported through the same path as a failed status fetch. It
            // emits Failed.Unknown with the UNKNOWN error type, even though the status call itself
            // succeeded.
            handleStatusError(null)
        }
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            isPaymentComplete = true
        )
    }

    private fun handlePaymentSuccess(statusDo: PaymentStatusDo) {
        logger.debug(TAG, "Payment result emitted: success")
        // The status object is mapped into the Completed payload. The success branch therefore
        // reports whatever status the backend returned.
        resultCallback.emmitResult(PBLPaymentResult.Completed(statusResultMapper.map(statusDo)))
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewStatus(
                result = AnalyticsResult.SUCCESS.value
            )
        )
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewResultPage(
                result = AnalyticsResult.SUCCESS.value
            )
        )
    }

    /**
     * The error is only logged. Both analytics events always use the UNKNOWN type, and a null
     * error is accepted.
     */
    private fun handleStatusError(error: Throwable? = null) {
        logger.error(TAG, "Failed to retrieve status", error)
        resultCallback.emmitResult(PBLPaymentResult.Failed.Unknown)
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewStatus(
                result = AnalyticsResult.FAILURE.value,
                errorType = AnalyticsErrorType.UNKNOWN.value
            )
        )

        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewResultPage(
                result = AnalyticsResult.FAILURE.value,
                errorType = AnalyticsErrorType.UNKNOWN.value
            )
        )
        updateLoadingState(
            isLoading = false,
            isComplete = true
        )
    }

    /**
     * All three fields are overwritten. Omitted arguments reset the message to null and the
     * completion flag to false.
     */
    private fun updateLoadingState(
        isLoading: Boolean,
        loadingMessage: String? = null,
        isComplete: Boolean = false
    ) {
        _uiState.value = _uiState.value.copy(
            isLoading = isLoading,
            loadingMessage = loadingMessage,
            isPaymentComplete = isComplete
        )
    }

    fun onCancel() {
        logger.debug(TAG, "Payment cancelled by user")
        // Marks the screen complete and emits Canceled. Coroutines already running (initiation, a
        // status fetch) are not cancelled and may still emit their own result.
        _uiState.value = _uiState.value.copy(isLoading = false, isPaymentComplete = true)
        resultCallback.emmitResult(PBLPaymentResult.Canceled)
        analytics.trackEvent(InstantBankTransferAnalyticsEvent.ClickButtonCancel())
    }

    override fun onCleared() {
        super.onCleared()
        logger.debug(TAG, "InstantBankTransferViewModel cleared")
        // Detaches this instance from the coordinator so that later deep links are not delivered
        // to a cleared ViewModel.
        EvvalioSDKDeepLinkCoordinator.unregisterSession()
    }

    /**
     * Deep links skip the URL flow's delay and de-duplication and go straight to the status fetch.
     * They run in their own coroutine, so they can overlap a fetch started by the URL collector.
     */
    override fun onDeepLinkReceived(uri: Uri) {
        logger.debug(TAG, "Deep link received in ViewModel: ${uri}")
        viewModelScope.launch {
            try {
                logger.debug(TAG, "Processing deep link callback ${uri}")
                // The link replaces currentUrl, so the success and failure flags read by
                // onPaymentComplete reflect this URI.
                _uiState.value = _uiState.value.copy(currentUrl = uri.toString(), isPaymentComplete = true)
                onPaymentComplete()
            } catch (error: Exception) {
                logger.error(TAG, "Error processing deep link", error)
                handleStatusError(error)
            }
        }
    }

    /**
     * Only records the URL. The delay, de-duplication and completion check happen in the collector
     * started by observeUrlChanges.
     */
    fun onUrlChanged(url: String) {
        logger.debug(TAG, "URL changed: $url")
        urlFlow.value = url
    }
}
