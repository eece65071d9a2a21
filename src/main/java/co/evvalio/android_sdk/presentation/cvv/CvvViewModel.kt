/*
 * Drives the saved-card CVV screen: one CvvState lives in a MutableStateFlow, each handler
 * replaces it with an edited copy, and the UI sees it mapped to CvvUiState. init must run first,
 * because later handlers read the card id, card type and amount from state. Pay authorizes the
 * stored token with the entered CVV, then either finishes, launches a real 3-D Secure challenge
 * through the router, or opens a mock challenge screen. Paths that finish emit a PBLPaymentResult
 * to the SDK callback and set isPaymentComplete. Card deletion goes through a pending cardToDelete
 * value that the confirm or dismiss handlers resolve.
 */
package co.evvalio.android_sdk.presentation.cvv

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase
import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultRequiresThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.ErrorType
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalyticsEvent
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.ui.cvv.CvvConverter
import co.evvalio.android_sdk.ui.cvv.CvvUiState
import co.evvalio.android_sdk.ui.uikit.input.CardFormater
import co.evvalio.android_sdk.ui.uikit.input.CardValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class CvvViewModel @Inject constructor(
    private val cvvConverter: CvvConverter,
    private val authorizePaymentUseCase: AuthorizePaymentUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val processChallengeUseCase: ProcessChallengeUseCase,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val validator: CardValidator,
    private val formatter: CardFormater,
    private val logger: Logger,
    private val router: NavRouter,
    private val resultCallback: EvvalioSDKResultCallback, 
    private val evvalioResultMapper: EvvalioResultMapper, 
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val payByCardAnalytics: PayByCardAnalytics,
    private val deleteCardTokenUseCase: DeleteCardTokenUseCase
) : ViewModel() {

    /**
     * The single source of screen state; every handler reads it through state and writes it
     * through updateState, replacing the whole value.
     */
    private val mutableStateFlow: MutableStateFlow<CvvState> = MutableStateFlow(CvvState.Initial)

    /**
     * Reads the live value on each access, so a snapshot taken before a suspension point can
     * differ from the one read after it.
     */
    private val state: CvvState
        get() = mutableStateFlow.value

    /**
     * Seeds stateIn with the mapping of the current state so uiStateFlow has a value at once;
     * Eagerly starts collecting at construction and keeps mapping each new CvvState while
     * viewModelScope lives.
     */
    val uiStateFlow: StateFlow<CvvUiState> = run {
            val uiState = cvvConverter.map(state)

            mutableStateFlow
                .map { cvvConverter.map(it) }
                .stateIn(viewModelScope, SharingStarted.Eagerly, uiState)
        }

    fun init(
        cardId: String,
        cardNumber: String,
        expiryDate: String,
        cardType: String,
        amount: String, 
        currency: Currency, 
        merchantId: String
    ) {

        // Sets the analytics merchant before any event from this screen is tracked.
        payByCardAnalytics.setMerchantId(merchantId)

        // Copy starts from the current state, so fields not listed here, such as cvv or
        // loadingCount, keep their values; the amount string and currency are combined into one
        // AmountDo.
        updateState(state.copy(
            cardId = cardId,
            cardNumber = cardNumber,
            expiryDate = expiryDate,
            cardType = cardType,
            amount = AmountDo(amount, currency),
            merchantId = merchantId
        ))
    }

    fun onBackClick() {
        router.navigateUp()
    }

    fun onCvvChanged(cvv: String) {
        // The raw input is formatted for the card type first, and validation runs on the formatted
        // text, so the stored cvv and isValidCvv always describe the same string.
        val formatted = formatter.formatCvc(cvv, state.cardType)

        val valid = validator.validateCvc(formatted, state.cardType)

        updateState(
            state.copy(
                cvv = formatted,
                isValidCvv = valid
            )
        )

    }

    fun onDeleteIconClick() {

        // A non-null cardToDelete marks a pending deletion; it copies the id and number so
        // onConfirmDeleteCard acts on exactly this card.
        updateState(state.copy(cardToDelete = CvvState.CardToDeleteState(state.cardId, state.cardNumber)))

        payByCardAnalytics.trackEvent(
            PayByCardAnalyticsEvent.RemoveSavedCard("delete")
        )
    }

    fun onConfirmDeleteCard() {

        // Does nothing when no deletion is pending, for example on a second confirm after the
        // first cleared it; removeCard only launches a coroutine, so cardToDelete is cleared
        // before the delete call returns.
        state.cardToDelete?.let {
            removeCard(it.id)
            updateState(state.copy(cardToDelete = null))

            payByCardAnalytics.trackEvent(
                PayByCardAnalyticsEvent.RemoveSavedCard("confirm_delete")
            )
        }
    }

    fun onDismissDeleteDialog() {
        updateState(state.copy(cardToDelete = null))

        payByCardAnalytics.trackEvent(
            PayByCardAnalyticsEvent.RemoveSavedCard("cancel")
        )

    }

    fun onPayButtonClick(activity: Activity) {

        // Taps are ignored until the CVV validates, so no analytics event or authorization happens
        // for invalid input.
        if (!state.isValidCvv) return

        payByCardAnalytics.trackEvent(
            PayByCardAnalyticsEvent.ClickButtonPay("saved_card")
        )

        viewModelScope.launch {

            // cardId and cvv are read when the coroutine starts, not when the button was tapped.
            authorizeCard(activity, state.cardId, state.cvv)
        }
    }

    private fun removeCard(id: String) {

        viewModelScope.launch {

            // On success isCardDeleted is set; a failure is only logged and leaves state as it
            // was.
            deleteCardTokenUseCase.delete(id)
                .onSuccess {
                    updateState(state.copy(isCardDeleted = true))
                }
                .onFailure {
                    logger.error(TAG, it.message, it)
                }
        }
    }

    private suspend fun authorizeCard(activity: Activity, cardId: String, cvv: String) {

        // loadingCount is a counter, not a flag, so overlapping work stacks: authorization raises
        // it to 1, and a challenge coroutine adds its own +1 and -1 around processing.
        updateState(state.copy(loadingCount = state.loadingCount + 1))

        val authorizeParams = AuthorizeTokenPaymentParamsDO(cvv, cardId)

       // Exactly one of the two handlers runs; each ends with a result emitted, a launch, or a
       // navigation, and control then reaches the decrement below.
       authorizePaymentUseCase
           .authorize(activity, paymentParams = authorizeParams)
           .onFailure { handlePaymentError(it) }
           .onSuccess {  result ->
               when (result) {
                   is AuthorizeResultCompleteDO -> {

                       payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.ViewResultPage("saved_card", "success",null))

                       // return@onSuccess only leaves the lambda; the status fetch is awaited
                       // before loading is lowered.
                       return@onSuccess getPaymentStatusAndEmitResult()
                   }
                   is AuthorizeResultRequiresThreeDSDO -> {
                       // The callback given to the ThreeDS launch later receives the challenge
                       // outcome and bundles it with this result's params and processResponse;
                       // loading is lowered once launch returns, not when the challenge finishes.
                       return@onSuccess router.launch(LaunchEvent.ThreeDS(
                           authenticationParams = result.authorizeParams,
                           { onChallengeReceived(ThreeDSProcessChallengeParamsDO(result.params, result.processResponse, it)) }))
                   }
                   is AuthorizeResultMockThreeDSDO -> {
                       // The mock result is only mapped into screen arguments and navigated to;
                       // nothing is emitted to the SDK callback here.
                       val arguments = mockThreeDSParamsMapper.mapTo(result)
                       return@onSuccess router.navigate(Screen.MockThreeDSScreen(
                           mockThreeDSParams = arguments))
                   }
               }
           }

        updateState(state.copy(loadingCount = state.loadingCount - 1))
    }

    /**
     * Starts its own coroutine because the router callback is not a suspend context.
     */
    private fun onChallengeReceived(challengeParams: ThreeDSProcessChallengeParamsDO) {

        logger.debug(TAG, "onChallengeReceived")

        viewModelScope.launch {
            updateState(state.copy(loadingCount = state.loadingCount + 1))

            processChallengeUseCase.process(challengeParams)
                .onSuccess {

                    payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.ViewResultPage("saved_card", "success",null))

                    getPaymentStatusAndEmitResult()
                }
                .onFailure { handlePaymentError(it) }

            // Runs after either branch, pairing with the increment above so the count returns to
            // its earlier value.
            updateState(state.copy(loadingCount = state.loadingCount - 1))
        }
    }

    /**
     * Replaces the whole state; StateFlow does not re-emit a value equal to the current one.
     */
    private fun updateState(state: CvvState) {
        mutableStateFlow.value = state
    }

    private suspend fun withLoading(function: suspend () -> Unit) {
        updateState(state.copy(loadingCount = state.loadingCount + 1))
        function()
        updateState(state.copy(loadingCount = state.loadingCount - 1))
    }

    /**
     * Fetch payment status and emit result to SDK
     * Payment has succeeded, so even if status fetch fails, we emit Completed with null status
     */
    private suspend fun getPaymentStatusAndEmitResult() {
        logger.debug(TAG, "Fetching payment status")

        getPaymentStatusUseCase
            .invoke()
            .onSuccess { paymentStatus ->
                logger.debug(TAG, "Payment status fetched successfully")
                
                // Track success view status event
                payByCardAnalytics.trackEvent(
                    PayByCardAnalyticsEvent.ViewStatus("saved_card", "success", null)
                )
                
                // Emit successful result with payment status for SDK callback
                val result = PBLPaymentResult.Completed(
                    statusResultMapper.map(paymentStatus)
                )
                // The fetched status is mapped into the Completed result the SDK caller receives.
                resultCallback.emmitResult(result)
            }
            .onFailure { error ->
                logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", error)
                
                // Track failure view status event
                payByCardAnalytics.trackEvent(
                    PayByCardAnalyticsEvent.ViewStatus(
                        "saved_card", 
                        "failure", 
                        ErrorType.from(error)
                    )
                )
                
                // Emit Completed with null status - payment is still successful
                val result = PBLPaymentResult.Completed(null)
                resultCallback.emmitResult(result)
            }
        
        // Set after either branch, so completion is flagged even when only the status fetch
        // failed.
        updateState(state.copy(isPaymentComplete = true))
    }

    /**
     * Handle payment errors and emit failure result to SDK
     */
    private fun handlePaymentError(error: Throwable) {

        logger.error(TAG, error.message, error)

        // Wraps the throwable in a failed Result so the shared mapper classifies it; the analytics
        // ErrorType is then taken from that mapped result.
        val result = evvalioResultMapper.map(Result.failure(error))

        payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.ViewResultPage("saved_card", "failure", ErrorType.from(result)))

        // Only Failure and Warning go through paymentResultMapper; any other mapped value becomes
        // Failed.Unknown.
        val paymentResult = when (result) {
            is EvvalioResult.Failure -> paymentResultMapper.map(result)
            is EvvalioResult.Warning -> paymentResultMapper.map(result)
            else -> PBLPaymentResult.Failed.Unknown
        }

        resultCallback.emmitResult(paymentResult)

        // Failures also mark the payment complete, the same flag the success path sets.
        updateState(state.copy(isPaymentComplete = true))
    }

    companion object {
        /**
         * Shared tag for every log call in this view model.
         */
        private const val TAG = "CvvViewModel"
    }
}
