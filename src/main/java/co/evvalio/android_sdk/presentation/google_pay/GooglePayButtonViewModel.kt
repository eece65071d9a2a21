/*
 * Runs the Google Pay button's payment flow. It loads payment details into a state flow, builds a
 * Google Pay request and hands it to the caller, then authorizes the returned token and finishes
 * in one of three ways: directly, through a 3DS check, or through a mock 3DS screen.
 * initializePaymentMode must run first, because it stores the result callback and the weak
 * Activity reference that later steps read. handlePaymentResult is the entry point once Google Pay
 * returns. Results reach the caller through onPaymentResult as Success, Error or Cancelled, with
 * analytics events tracked at each stage.
 */
package co.evvalio.android_sdk.presentation.google_pay

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.Status
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsErrorClassifier
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeErrorDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeRequires3DSDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeSuccessDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.extractBaseThreeDSUrl
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalyticsEvent
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonResult
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonUiState
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asTask
import kotlinx.serialization.json.JsonElement

/**
 * ViewModel for the Google Pay Button component.
 */
internal class GooglePayButtonViewModel @Inject constructor(
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val requestGooglePayPaymentUseCase: RequestGooglePayPaymentUseCase,
    private val authorizeGooglePayUseCase: AuthorizeGooglePayUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val threeDSChallengeCoordinator: ThreeDSChallengeCoordinator,
    private val verifyRequireThreeDSUseCase: VerifyRequireThreeDSUseCase,
    internal val statusResultMapper: PBLStatusResultMapper,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val logger: Logger,
    private val googlePayResultConverter: GooglePayResultConverter,
    private val analytics: EvvalioGooglePayAnalytics,
    private val errorAnalytics: ErrorAnalytics
) : ViewModel(), PaymentMediator {

    companion object {
        private const val TAG = "GooglePayButtonViewModel"
    }

    /**
     * Single source of UI state. Every update copies the current value, so flags set by other
     * steps, such as errorMessage or showMockThreeDS, survive unrelated updates.
     */
    private val _uiState = MutableStateFlow(GooglePayButtonUiState())
    internal val uiState: StateFlow<GooglePayButtonUiState> = _uiState.asStateFlow()

    /**
     * Set by initializePaymentMode and cleared in onCleared. Every result path calls it through
     * ?.invoke, so results that arrive before initialization or after clearing are dropped
     * silently.
     */
    private var onPaymentResult: ((GooglePayButtonResult) -> Unit)? = null

    /**
     * Held weakly so the view model does not keep the Activity alive. handle3DSRequired reads it
     * and fails the payment if it is missing.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Checks only amount, company name and country code; a blank merchantId or currency still
     * passes. An amount of "" or "   " fails the check.
     */
    private fun isPaymentDataValid(state: GooglePayButtonUiState): Boolean {
        return state.amount.isNotBlank() &&
                state.companyName.isNotBlank() &&
                state.countryCode.isNotBlank()
    }

    /**
     * Stores the callback and Activity, then loads payment details in viewModelScope. When
     * onGooglePayLaunch is given, a successful load immediately builds the Google Pay request and
     * passes its Task to that callback. Failures here never reach onPaymentResult; they surface
     * only as errorMessage in uiState.
     */
    fun initializePaymentMode(
        activity: Activity,
        onPaymentResult: (GooglePayButtonResult) -> Unit,
        onGooglePayLaunch: ((Task<PaymentData>) -> Unit)? = null
    ) {
        this.onPaymentResult = onPaymentResult
        activityRef = WeakReference(activity)

        // ClickButtonPay is tracked before the details request, so it is recorded even when
        // loading fails.
        viewModelScope.launch {
            // Track payment button click
            analytics.trackEvent(EvvalioGooglePayAnalyticsEvent.ClickButtonPay)
            try {
                logger.debug(TAG, "Starting payment mode initialization")
                _uiState.value = _uiState.value.copy(isInitializingSession = true)

                // Fetch payment details
                logger.debug(TAG, "Fetching payment details in payment mode")

                // Kotlin Result's onSuccess and onFailure run their blocks inline without
                // catching. An exception thrown inside them, including the one rethrown by
                // createAndLaunchPaymentRequest, therefore reaches the catch blocks below.
                getPaymentDetailsUseCase.get()
                    .onSuccess { paymentDetails ->
                        logger.debug(
                            TAG,
                            "Payment details retrieved: amount=${paymentDetails.amount}, currency=${paymentDetails.currency}"
                        )

                        // Set merchantId for analytics
                        analytics.setMerchantId(paymentDetails.merchantId)
                        // The merchant id is set on both analytics sinks before any later event of
                        // this flow is tracked.
                        errorAnalytics.setMerchantId(paymentDetails.merchantId)

                        // Track payment page view on successful fetch
                        trackPaymentPageSuccess()

                        // amount is kept as text and later becomes the request's totalPrice
                        // unchanged. isInitializingSession and isSessionInitialized flip together
                        // here.
                        _uiState.value = _uiState.value.copy(
                            isInitializingSession = false,
                            isSessionInitialized = true,
                            amount = paymentDetails.amount.toString(),
                            currency = paymentDetails.currency,
                            merchantId = paymentDetails.merchantId,
                            countryCode = paymentDetails.countryCode,
                            companyName = paymentDetails.companyName
                        )

                        // Automatically launch Google Pay if callback is provided
                        onGooglePayLaunch?.let { callback ->
                            logger.debug(
                                TAG,
                                "Auto-launching Google Pay after payment details fetched"
                            )
                            // Runs only after uiState holds the fetched details, because
                            // createAndLaunchPaymentRequest reads them from _uiState.value instead
                            // of taking them as arguments.
                            createAndLaunchPaymentRequest(callback)
                        }
                    }
                    .onFailure { failure ->
                        logger.error(
                            TAG,
                            "Failed to fetch payment details in payment mode",
                            failure
                        )

                        // Track payment page view failure
                        trackPaymentPageFailure(failure)

                        // A failure without a message shows as "null" inside this text, since
                        // Kotlin string templates print null that way.
                        _uiState.value = _uiState.value.copy(
                            isInitializingSession = false,
                            errorMessage = "Failed to fetch payment details: ${failure.message}"
                        )
                    }
            } catch (e: IllegalStateException) {
                // Reached, among other cases, by the IllegalStateException thrown when the loaded
                // details fail isPaymentDataValid, which gives the "Invalid payment state"
                // message.
                logger.error(TAG, "Invalid state during payment initialization", e)
                trackPaymentPageFailure(e)
                _uiState.value = _uiState.value.copy(
                    isInitializingSession = false,
                    errorMessage = "Invalid payment state: ${e.message}"
                )
            } catch (e: Exception) {
                // Catches every other exception, including those rethrown from the Google Pay
                // request step. isInitializingSession is reset on every failure path, so the flag
                // never stays true after an error.
                logger.error(TAG, "Unexpected error during payment initialization", e)
                trackPaymentPageFailure(e)
                _uiState.value = _uiState.value.copy(
                    isInitializingSession = false,
                    errorMessage = "Failed to initialize payment mode: ${e.message}"
                )
            }
        }
    }

    /**
     * Reads every request field from the current uiState, so it must run after the details have
     * been stored. It only logs and rethrows, leaving state and analytics updates on failure to
     * its caller.
     */
    private suspend fun createAndLaunchPaymentRequest(onGooglePayLaunch: (Task<PaymentData>) -> Unit) {
        try {
            logger.debug(TAG, "Creating Google Pay payment request")
            val state = _uiState.value

            // Example: details with countryCode "" throw here, with the whole state in the
            // message, before any View event or Google Pay request is made.
            if (!isPaymentDataValid(state)) {
                throw IllegalStateException("Payment details are invalid $state")
            }

            // The View success event is sent only after the details pass validation and before the
            // request is built.
            sendViewEvent()

            val paymentRequest = GooglePayPaymentRequestDo(
                totalPrice = state.amount,
                merchantName = state.companyName,
                merchantId = state.merchantId,
                currency = state.currency,
                countryCode = state.countryCode
            )

            // The result is turned by asTask into a Play services Task<PaymentData>, which the
            // onGooglePayLaunch callback receives.
            val result = requestGooglePayPaymentUseCase.request(paymentRequest)
            logger.debug(TAG, "Google Pay payment request created successfully")
            onGooglePayLaunch.invoke(result.asTask())
        } catch (e: Exception) {
            logger.error(TAG, "Failed to create Google Pay payment request", e)
            throw e
        }
    }

    /**
     * Receives the outcome of the Google Pay sheet. Success starts authorization in viewModelScope
     * with the raw paymentData string. Failure is handled synchronously, using errorMessage alone.
     */
    fun handlePaymentResult(
        success: Boolean,
        paymentData: String? = null,
        errorMessage: String? = null
    ) {
        if (success) {
            viewModelScope.launch {
                executePaymentAuthorization(paymentData)
            }
        } else {
            handlePaymentFailure(errorMessage)
        }
    }

    /**
     * Converts the payment data into a token, sends it for authorization, then branches on the
     * result type. A plain success goes to the status fetch, a 3DS demand goes to
     * handle3DSRequired, and an error is reported as Error. Exceptions thrown before or during
     * these steps, such as a null paymentData or a failed conversion, go to the outer catch.
     */
    private suspend fun executePaymentAuthorization(paymentData: String?) {
        _uiState.value = _uiState.value.copy(isProcessingPayment = true)

        try {
            // A success without data lands in the catch below, giving "Payment processing failed:
            // Payment data is null" and a failed result_pay.
            if (paymentData == null) {
                throw IllegalArgumentException("Payment data is null")
            }

            logger.debug(TAG, "Starting Google Pay authorization process")
            val result = googlePayResultConverter.convert(paymentData)

            // Only the token's length is logged, never the token itself.
            val token = result.paymentMethodData.tokenizationData.token
            logger.debug(TAG, "Google Pay token extracted - length: ${token.length}")

            // Track payment token creation success
            trackPaymentTokenSuccess()

            // Only the token goes into the authorization call; the other converted fields are not
            // used here.
            authorizeGooglePayUseCase.authorize(
                params = AuthorizeGooglePayParamsDO(token)
            ).onSuccess { authResult ->
                when (authResult) {
                    is GooglePayAuthorizeSuccessDO -> {
                        logger.debug(
                            TAG,
                            "Google Pay payment authorized successfully (no 3DS)"
                        )

                        // Track `ViewAuthorize` success
                        trackAuthorizeSuccess()

                        // A success without 3DS goes straight to the status fetch, which itself
                        // reports Success to the caller.
                        getPaymentStatusAndComplete()
                    }

                    is GooglePayAuthorizeRequires3DSDO -> {
                        logger.debug(TAG, "Google Pay requires 3DS challenge")
                        // handle3DSRequired catches its own exceptions and reports them itself.
                        handle3DSRequired(authResult)
                    }

                    is GooglePayAuthorizeErrorDO -> {
                        // A null errorMessage becomes "Unknown error", so the caller receives
                        // "Payment failed: Unknown error".
                        val errorMsg = authResult.errorMessage ?: "Unknown error"
                        val exception = Exception(errorMsg)

                        logger.error(
                            TAG,
                            "Google Pay authorization failed: ${authResult.errorMessage}",
                            exception
                        )

                        // Track `ViewAuthorize` failure
                        trackAuthorizeFailure(exception)

                        onPaymentResult?.invoke(
                            GooglePayButtonResult.Error(
                                "Payment failed: $errorMsg"
                            )
                        )

                        // Track result_pay failure
                        val errorType = authResult.errorCode?.toString() ?: "unknown_error"
                        // errorCode is sent as text; a null code becomes "unknown_error".
                        sendResultPayViewEvent("failure", errorType)
                    }
                }
            }.onFailure { error ->
                logger.error(TAG, "Google Pay authorization failed", error)

                // Track `ViewAuthorize` failure
                trackAuthorizeFailure(error)

                // This path is a failure of the authorization call itself, as opposed to the error
                // result handled above. It reports the cause's message and a generic
                // "unknown_error" type.
                onPaymentResult?.invoke(
                    GooglePayButtonResult.Error(
                        "Payment authorization failed: ${error.message}"
                    )
                )

                // Track result_pay failure
                sendResultPayViewEvent("failure", "unknown_error")
            }

        } catch (e: Exception) {
            // Every exception caught here is recorded as a token failure, with a type chosen by
            // AnalyticsErrorClassifier, then reported as Error with a failed result_pay.
            logger.error(TAG, "Payment authorization exception", e)

            // Track payment token creation failure
            trackPaymentTokenFailure(e)

            onPaymentResult?.invoke(
                GooglePayButtonResult.Error("Payment processing failed: ${e.message}")
            )

            // Track result_pay failure
            sendResultPayViewEvent("failure", "unknown_error")
        } finally {
            // Runs on every path, so isProcessingPayment is false whenever this method returns,
            // whichever branch was taken.
            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    /**
     * Always reports Success; the status fetch only decides whether status is filled in. A failed
     * or throwing fetch yields Success(status = null) and a success result_pay event.
     */
    private suspend fun getPaymentStatusAndComplete() {
        _uiState.value = _uiState.value.copy(isProcessingPayment = true)
        // Stays null unless the fetch succeeds; it is set from inside the onSuccess lambda.
        var paymentStatus: Status? = null

        try {
            logger.debug(TAG, "Fetching payment status data")
            val statusResult = getPaymentStatusUseCase()

            statusResult.onSuccess { psd ->
                logger.debug(TAG, "Payment status fetched successfully: orderId=${psd.orderId}")

                // Track `ViewStatus` success
                trackStatusSuccess()

                paymentStatus = statusResultMapper.map(psd)

            }.onFailure { error ->
                logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", error)

                // Track `ViewStatus` failure
                trackStatusFailure(error)
            }
        } catch (e: Exception) {
            logger.error(TAG, "Exception while fetching payment status (payment still succeeded)", e)

            // Track `ViewStatus` failure
            trackStatusFailure(e)
        }

        // Placed after the try block so it runs whether or not the status fetch succeeded.
        onPaymentResult?.invoke(
            GooglePayButtonResult.Success(
                status = paymentStatus
            )
        )

        // Track result_pay success
        sendResultPayViewEvent("success")

        _uiState.value = _uiState.value.copy(isProcessingPayment = false)
    }

    /**
     * Hands the challenge to the coordinator with this view model as mediator and viewModelScope
     * as scope. Work the coordinator launches in that scope is cancelled when the view model is
     * cleared. paymentType is the literal "google_pay".
     */
    override fun start3DSChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement
    ) {
        threeDSChallengeCoordinator.startChallenge(
            authorizeParams = authorizeParams,
            transactionParams = transactionParams,
            processResponse = processResponse,
            mediator = this,
            scope = viewModelScope,
            paymentType = "google_pay"
        )
    }

    /**
     * Uses the live Activity to resolve the 3DS step. A required challenge goes to
     * start3DSChallenge, a frictionless result completes through the status fetch, and a mock
     * result is shown through uiState. Every failure path reports Error, sends a failed result_pay
     * and clears isProcessingPayment.
     */
    private suspend fun handle3DSRequired(authResponse: GooglePayAuthorizeRequires3DSDO) {
        logger.debug(TAG, "Starting 3DS challenge flow for Google Pay")

        // activityRef is null before initializePaymentMode and after onCleared, and get() returns
        // null once the Activity has been garbage-collected.
        val activity = activityRef?.get()
        if (activity == null) {
            val error = IllegalStateException("Activity is null, cannot start 3DS challenge")
            logger.error(TAG, "Activity is null, cannot start 3DS challenge", error)
            onPaymentResult?.invoke(
                GooglePayButtonResult.Error("Cannot start 3DS challenge: Activity not available")
            )

            // Track result_pay failure
            sendResultPayViewEvent("failure", "unknown_error")

            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
            // The early return keeps the 3DS use case from running without an Activity.
            return
        }

        try {
            // timestamp is the current wall-clock time in milliseconds. The transaction id feeds
            // both the URL helper and the transaction field.
            val fetchParams = FetchThreeDSParamsDO(
                url = authResponse.url3ds.extractBaseThreeDSUrl(authResponse.transactionId),
                transaction = authResponse.transactionId,
                timestamp = System.currentTimeMillis()
            )

            verifyRequireThreeDSUseCase.init(
                activity = activity,
                fetchParams = fetchParams
            ).onSuccess { verifyResult ->
                when (verifyResult) {
                    is ResultRequireThreeDS -> {
                        logger.debug(
                            TAG,
                            "3DS challenge required, starting challenge"
                        )
                        // No result is reported to the caller on this branch; completion is left
                        // to the challenge started through the coordinator.
                        start3DSChallenge(
                            authorizeParams = verifyResult.authenticationRequest,
                            transactionParams = verifyResult.params,
                            processResponse = verifyResult.processResponse
                        )
                    }

                    is ResultFrictionless -> {
                        logger.debug(TAG, "3DS frictionless flow, completing payment")
                        // Completes the same way as a payment authorized without 3DS: status
                        // fetch, then Success.
                        getPaymentStatusAndComplete()
                    }

                    is ResultMockThreeDS -> {
                        logger.debug(TAG, "Mock 3DS flow, showing mock 3DS screen")
                        // No result is sent to the caller on this branch. showMockThreeDS stays
                        // true until onMockThreeDSScreenDismissed resets it.
                        _uiState.value = _uiState.value.copy(
                            isProcessingPayment = false,
                            showMockThreeDS = true,
                            mockThreeDSParams = mockThreeDSParamsMapper.mapTo(
                                AuthorizeResultMockThreeDSDO(
                                    params = verifyResult.params,
                                    processResponse = verifyResult.processResponse
                                )
                            )
                        )
                    }
                }
            }.onFailure { error ->
                logger.error(TAG, "Failed to initialize 3DS", error)
                onPaymentResult?.invoke(
                    GooglePayButtonResult.Error("3DS initialization failed: ${error.message}")
                )

                // Track result_pay failure
                sendResultPayViewEvent("failure", "unknown_error")

                _uiState.value = _uiState.value.copy(isProcessingPayment = false)
            }
        } catch (e: Exception) {
            logger.error(TAG, "Exception during 3DS handling", e)

            onPaymentResult?.invoke(
                GooglePayButtonResult.Error("3DS processing failed: ${e.message}")
            )

            // Track result_pay failure
            sendResultPayViewEvent("failure", "unknown_error")

            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    /**
     * Maps the status when present. A null paymentStatus still reports Success with a null status,
     * just as a failed fetch does in getPaymentStatusAndComplete.
     */
    override fun on3DSComplete(paymentStatus: PaymentStatusDo?) {
        viewModelScope.launch {
            val status = paymentStatus?.let { statusResultMapper.map(it) }

            onPaymentResult?.invoke(
                GooglePayButtonResult.Success(
                    status = status
                )
            )

            // Track result_pay success
            sendResultPayViewEvent("success")

            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    override fun onPaymentComplete() {
    }

    /**
     * Only forwards Cancelled. Unlike on3DSCancelled, it neither logs nor clears
     * isProcessingPayment.
     */
    override fun onPaymentCanceled() {
        onPaymentResult?.invoke(GooglePayButtonResult.Cancelled)
    }

    /**
     * Reports Cancelled and clears isProcessingPayment. Unlike on3DSFailed, it sends no result_pay
     * event.
     */
    override fun on3DSCancelled() {
        viewModelScope.launch {
            logger.debug(TAG, "3DS challenge cancelled by user")

            onPaymentResult?.invoke(GooglePayButtonResult.Cancelled)

            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    /**
     * The error text uses the throwable's message, so a throwable without one yields "Payment
     * failed: null".
     */
    override fun on3DSFailed(error: Throwable) {
        viewModelScope.launch {
            logger.error(TAG, "3DS challenge failed", error)

            onPaymentResult?.invoke(
                GooglePayButtonResult.Error(
                    "Payment failed: ${error.message}"
                )
            )

            // Track result_pay failure
            sendResultPayViewEvent("failure", "unknown_error")

            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    /**
     * Every non-null message is sent to error analytics, cancellations included. Example: "Payment
     * CANCELLED by user" matches the case-insensitive check and reports Cancelled with a
     * ClickButtonCancel event. "Network error" or null reports Error.
     */
    private fun handlePaymentFailure(errorMessage: String?) {
        // Report the error to error analytics
        errorMessage?.let { errorAnalytics.captureException(Throwable(it)) }

        if (
            errorMessage?.contains("cancelled", ignoreCase = true) == true
        ) {
            logger.debug(TAG, "Google Pay payment cancelled by user")

            // Track cancel button event on payment cancel
            analytics.trackEvent(EvvalioGooglePayAnalyticsEvent.ClickButtonCancel)

            onPaymentResult?.invoke(
                GooglePayButtonResult.Cancelled
            )
        } else {
            logger.error(TAG, "Google Pay payment failed: $errorMessage", null)

            // A null message falls to this branch, because the null-safe contains check yields
            // null rather than true, and the caller receives the default text.
            onPaymentResult?.invoke(
                GooglePayButtonResult.Error(errorMessage ?: "Google Pay payment failed")
            )

            // Track result_pay failure with error type from analytics error classifier
            val errorType =
                AnalyticsErrorClassifier.determineErrorType(Throwable(errorMessage)).value
            // The classifier receives a Throwable wrapping the message, which is null when none
            // was given. The cancel branch above sends no result_pay event.
            sendResultPayViewEvent("failure", errorType)
        }
    }

    /**
     * Clears only errorMessage and keeps every other field of the state.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * Dropping the callback and the Activity reference makes any later result path a no-op through
     * ?.invoke.
     */
    override fun onCleared() {
        super.onCleared()
        logger.debug(TAG, "GooglePayButtonViewModel cleared")
        onPaymentResult = null
        activityRef = null
    }

    /**
     * Resets all three mock-3DS fields together. No result is sent to the caller here.
     */
    fun onMockThreeDSScreenDismissed() {
        _uiState.value = _uiState.value.copy(
            isProcessingPayment = false,
            showMockThreeDS = false,
            mockThreeDSParams = null
        )
    }

    /**
     * Records a failed View event of type "google_pay_not_supported", without touching uiState or
     * onPaymentResult.
     */
    fun onFailedToStartGooglePay() {
        this.sendViewEvent("failure", errorType = "google_pay_not_supported")
    }

    /**
     * Tracks result_pay synchronously, unlike sendViewEvent, which launches a coroutine. status is
     * "success" or "failure"; errorType stays null for successes.
     */
    private fun sendResultPayViewEvent(
        status: String,
        errorType: String? = null
    ) {
        analytics.trackEvent(
            event = EvvalioGooglePayAnalyticsEvent.ResultPayView(
                result = status,
                errorType = errorType
            )
        )
    }

    /**
     * The defaults describe a success. trackEvent runs in a new viewModelScope coroutine, so it
     * does not run at all if the scope has already been cancelled.
     */
    private fun sendViewEvent(
        status: String = "success",
        errorType: String? = null
    ) {
        viewModelScope.launch {
            analytics.trackEvent(
                event = EvvalioGooglePayAnalyticsEvent.View(
                    result = status,
                    errorType = errorType
                )
            )
        }
    }



    /**
     * Each failure tracker classifies the error with AnalyticsErrorClassifier and sends its value
     * as the event's error type. Each success tracker sends the same event with "success" and no
     * type.
     */
    private fun trackAuthorizeFailure(error: Throwable) {
        val errorType = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewAuthorize("failure", errorType.value)
        )
    }

    private fun trackAuthorizeSuccess() {
        analytics.trackEvent(EvvalioGooglePayAnalyticsEvent.ViewAuthorize("success"))
    }

    /**
     * Used both for a failed details fetch and for exceptions during initialization, including a
     * failed Google Pay request.
     */
    private fun trackPaymentPageFailure(error: Throwable) {
        val errorType = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewPaymentPage("failure", errorType.value)
        )
    }

    private fun trackPaymentPageSuccess() {
        analytics.trackEvent(EvvalioGooglePayAnalyticsEvent.ViewPaymentPage("success"))
    }

    /**
     * Called for every exception caught by the outer catch of executePaymentAuthorization.
     */
    private fun trackPaymentTokenFailure(error: Throwable) {
        val errorType = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewPaymentToken("failure", errorType.value)
        )
    }

    private fun trackPaymentTokenSuccess() {
        analytics.trackEvent(EvvalioGooglePayAnalyticsEvent.ViewPaymentToken("success"))
    }

    /**
     * Used for failed or throwing status fetches; the caller still reports Success afterwards.
     */
    private fun trackStatusFailure(error: Throwable) {
        val errorType = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewStatus("failure", errorType.value)
        )
    }

    private fun trackStatusSuccess() {
        analytics.trackEvent(EvvalioGooglePayAnalyticsEvent.ViewStatus("success"))
    }


}
