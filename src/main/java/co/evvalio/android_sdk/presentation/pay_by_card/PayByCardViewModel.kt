/*
 * Runs the card entry form and the card payment that follows it. Each input handler formats and
 * validates its value, then writes a new state through updateState, which always recomputes
 * isReadyToPay. Error-message visibility takes a separate, debounced path through inputsErrorFlow.
 * A pay click re-validates, authorizes with the card data, and branches on the result type: direct
 * completion, a real 3DS challenge handed to ThreeDSChallengeCoordinator with this object as
 * mediator, or navigation to the mock 3DS screen. Every final outcome goes to resultCallback and
 * marks the payment complete, and uiStateFlow exposes each state through the converter.
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultRequiresThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.ErrorType
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalyticsEvent
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.ui.common.InputField
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState
import co.evvalio.android_sdk.ui.uikit.input.CardFormater
import co.evvalio.android_sdk.ui.uikit.input.CardValidator
import co.evvalio.android_sdk.utils.singleEventFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * ViewModel responsible for managing the card input form and payment flow.
 *
 * Handles user input for credit card data, validates the fields, interacts with the payment use case,
 * processes 3DS authorization flows, and coordinates result delivery through [EvvalioSDKResultCallback].
 *
 * @property converter Converts [PayByCardState] into UI model.
 * @property validator Validates card data fields.
 * @property formater Formats raw user input into valid formats.
 * @property authorizePaymentUseCase Use case for authorizing the card payment.
 * @property evvalioResultMapper Maps raw payment result to internal [co.evvalio.android_sdk.presentation.common.EvvalioResult].
 * @property paymentResultMapper Maps internal payment result to external [PBLPaymentResult].
 * @property threeDSChallengeCoordinator Starts 3DS challenges and handles their results.
 * @property mockThreeDSParamsMapper Prepares parameters for mock 3DS flow.
 * @property logger SDK logger.
 * @property router Navigation router for screen transitions.
 * @property resultCallback Callback for delivering the final result to the consuming app.
 */
@Suppress("LongParameterList")
internal class PayByCardViewModel @Inject constructor(
    private val converter: PayByCardConverter,
    private val validator: CardValidator,
    private val formater: CardFormater,
    private val authorizePaymentUseCase: AuthorizePaymentUseCase,
    private val evvalioResultMapper: EvvalioResultMapper,
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val threeDSChallengeCoordinator: ThreeDSChallengeCoordinator,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val logger: Logger,
    private val router: NavRouter,
    private val resultCallback: EvvalioSDKResultCallback,
    private val analytics: PayByCardAnalytics,
    private val errorAnalytics: ErrorAnalytics,
) : ViewModel(), PaymentMediator {

    private companion object {
        private const val TAG = "PayByCardViewModel"
        /**
         * Quiet period in milliseconds that inputsErrorFlow must stay idle before its latest event
         * is applied to the state.
         */
        const val DEBOUNCE_DELAY = 1000L
    }

    /**
     * Single source of truth for the form; all writes pass through updateState, which replaces the
     * whole state value.
     */
    private val stateFlow = MutableStateFlow(PayByCardState.Init)
    /**
     * Handle to the latest card-number formatting job, kept so that a newer keystroke cancels the
     * previous job. The other change handlers keep no such handle, so their launches are not
     * cancelled.
     */
    private var cardNumberJob: Job? = null
    /**
     * Carries per-field requests to show or hide the error message; change handlers emit into it
     * with tryEmit, and subscribeInputsErrorFlow applies its events after the debounce.
     */
    private val inputsErrorFlow = singleEventFlow<InputFieldEvent>()

    /**
     * Reads the flow's value on each access, so two reads in one method can return different
     * states if an update lands between them.
     */
    private val state: PayByCardState
        get() = stateFlow.value

    /**
     * One subtype per input field. Each carries only whether that field's error message should be
     * visible; validity itself is stored directly in the state by the change handlers.
     */
    sealed class InputFieldEvent(open val isShowErrorMessage: Boolean) {

        data class ExpireDate(override val isShowErrorMessage: Boolean) : InputFieldEvent(isShowErrorMessage)
        data class Cvc(override val isShowErrorMessage: Boolean) : InputFieldEvent(isShowErrorMessage)
        data class CardNumber(override val isShowErrorMessage: Boolean) : InputFieldEvent(isShowErrorMessage)
        data class CardholderName(override val isShowErrorMessage: Boolean) : InputFieldEvent(isShowErrorMessage)
    }

    /**
     * Starts collecting input error events as soon as the ViewModel exists, so events emitted by
     * the first keystrokes are not lost.
     */
    init {
        subscribeInputsErrorFlow()
    }

    /**
     * Readiness is the AND of the four stored isValid flags; amount, merchant id and save-card
     * choice play no part. For example, a valid card number with a blank cardholder name yields
     * false.
     */
    private fun PayByCardState.isValidToPay(): Boolean {
        val isValidCardNumber = cardNumber.field.isValid
        val isValidExpiryDate = expiryDate.isValid
        val isValidCvc = cvc.isValid
        val isValidCardholderName = cardholderName.isValid

        // Any single invalid field makes the form not ready to pay.
        val isValid =
            isValidCardNumber && isValidExpiryDate
                    && isValidCvc && isValidCardholderName

        return isValid
    }

    /**
     * Because one debounce covers every event type, any event followed by another within 1000 ms
     * is dropped, whatever field either event is for. Typing a CVC digit less than a second after
     * a card-number event means only the CVC event is applied.
     */
    private fun subscribeInputsErrorFlow() {
        inputsErrorFlow
            .debounce(DEBOUNCE_DELAY)
            .onEach { event ->

                when (event) {
                    is InputFieldEvent.CardNumber -> {
                        // Copies the current field and changes only the message flag, so the value
                        // and isValid written by the change handler are kept.
                        state.cardNumber.field.copy(isErrorMessageVisible = event.isShowErrorMessage).apply {
                            updateState(
                                state.copy(
                                    cardNumber = state.cardNumber.copy(
                                        field = this
                                    )
                                )
                            )
                        }
                    }

                    is InputFieldEvent.ExpireDate -> {
                        // Same pattern as the card number, but expiryDate is a plain InputField
                        // with no wrapper.
                        state.expiryDate.copy(isErrorMessageVisible = event.isShowErrorMessage).apply {
                            updateState(
                                state.copy(
                                    expiryDate = this
                                )
                            )
                        }
                    }

                    is InputFieldEvent.Cvc -> {
                        // Applies only the CVC message visibility, leaving its value and validity
                        // as the change handler set them.
                        state.cvc.copy(isErrorMessageVisible = event.isShowErrorMessage).apply {
                            updateState(
                                state.copy(
                                    cvc = this
                                )
                            )
                        }
                    }

                    is InputFieldEvent.CardholderName -> {
                        // Applies only the cardholder-name message visibility; its validity was
                        // already set to non-blank by onCardholderChanged.
                        state.cardholderName.copy(isErrorMessageVisible = event.isShowErrorMessage).apply {
                            updateState(
                                state.copy(
                                    cardholderName = this
                                )
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Updates the view model state and reevaluates readiness to pay.
     * @param state The new state to apply.
     */
    private fun updateState(state: PayByCardState) {
        // viewModelScope runs on the main dispatcher, and emitting to a MutableStateFlow does not
        // suspend, so the new state applies right away when this is called from the main thread.
        viewModelScope.launch {
            // Readiness is computed from the state passed in, overriding any isReadyToPay value
            // the caller's copy carried.
            val isValidToPay = state.isValidToPay()
            stateFlow.emit(
                state.copy(
                    isReadyToPay = isValidToPay,
                )
            )
        }
    }

    /**
     * Triggered when any of the form fields lose focus.
     * Validates and updates the state to reflect error presence.
     */
    fun onCardNumberFocusChanged(hasFocus: Boolean) {
        // Acts only on focus loss; gaining focus leaves the flags as they are. A shown error stays
        // until the next text change resets isError to false.
        if (!hasFocus) {
            // Uses the isValid flag stored by onCardNumberChanged, not a fresh validation.
            val isError = !state.cardNumber.field.isValid
            val field = state.cardNumber.field.copy(
                isError = isError,
                isErrorMessageVisible = isError,
            )
            updateState(
                state.copy(
                    cardNumber = state.cardNumber.copy(
                        field = field
                    )
                )
            )
        }
    }

    /**
     * Same focus-loss rule as the card number, applied to the expiry date field.
     */
    fun onExpireDateFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            val isError = !state.expiryDate.isValid
            updateState(
                state.copy(
                    expiryDate = state.expiryDate.copy(
                        isError = isError,
                        isErrorMessageVisible = isError,
                    )
                )
            )
        }
    }

    /**
     * Same focus-loss rule, applied to the CVC field.
     */
    fun onCvcFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            val isError = !state.cvc.isValid
            updateState(
                state.copy(
                    cvc = state.cvc.copy(
                        isError = isError,
                        isErrorMessageVisible = isError,
                    )
                )
            )
        }
    }

    /**
     * Same focus-loss rule, applied to the cardholder name.
     */
    fun onCardholderFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            val isError = !state.cardholderName.isValid
            updateState(
                state.copy(
                    cardholderName = state.cardholderName.copy(
                        isError = isError,
                        isErrorMessageVisible = isError,
                    )
                )
            )
        }
    }

    /**
     * Called when the back button is pressed in the UI.
     * Delegates to [onPaymentCanceled] from [PaymentMediator].
     */
    fun onBackClick() {
        // Back only navigates up through onPaymentCanceled; no result is sent to resultCallback on
        // this path.
        onPaymentCanceled()
    }

    /**
     * Handles merchant ID changes.
     * Tracks merchant ID in analytics and updates state accordingly.
     *
     * @param merchantId The new merchant identifier.
     */
    fun onMerchantIdChanged(merchantId: String) {
        // The merchant id goes to analytics before the state changes, so later events can carry
        // it.
        analytics.setMerchantId(merchantId)

        updateState(
            state.copy(
                merchantId = merchantId
            )
        )
    }

    /**
     * Handles event when the "Pay" button is clicked.
     * Performs input validation, triggers analytics tracking, and starts the authorization process
     * if the form is ready to pay.
     *
     * @param activity The activity context used for 3DS or launching payment-related flows.
     */
    fun onPayButtonClick(activity: Activity) {
        // Tracked on every click, including clicks on a form that is not ready.
        analytics.trackEvent(PayByCardAnalyticsEvent.ClickButtonPay(paymentType = "new_card"))
        errorAnalytics.addBreadcrumb(
            message = "Pay button clicked",
            category = "user.action",
            level = BreadcrumbLevel.INFO,
            data = mapOf(
                "payment_type" to "card",
                "is_ready" to state.isReadyToPay
            )
        )
        // These fresh checks only decide which errors to highlight; the pay gate below still reads
        // the isReadyToPay flag derived from the stored isValid flags.
        val isValidCardNumber = validator.validateCardNumber(state.cardNumber.field.value)
        val isValidExpireDate = validator.validateExpiryDate(state.expiryDate.value)
        val isValidCvc = validator.validateCvc(state.cvc.value)
        // The cardholder name only needs to be non-blank; it does not go through the validator.
        val isValidCardholderName = !state.cardholderName.value.isBlank()

        // Shows an error and its message for each failing field at once, so a click on an
        // incomplete form reveals every problem.
        updateState(
            state.copy(
                cardNumber = state.cardNumber.copy(
                    field = state.cardNumber.field.copy(
                        isError = !isValidCardNumber,
                        isErrorMessageVisible = !isValidCardNumber
                    )
                ),
                expiryDate = state.expiryDate.copy(
                    isError = !isValidExpireDate,
                    isErrorMessageVisible = !isValidExpireDate
                ),
                cvc = state.cvc.copy(
                    isError = !isValidCvc,
                    isErrorMessageVisible = !isValidCvc
                ),
                cardholderName = state.cardholderName.copy(
                    isError = !isValidCardholderName,
                    isErrorMessageVisible = !isValidCardholderName
                )
            )
        )
        // Authorization is a suspend call, so it runs in a coroutine; the state read inside
        // already includes the error flags set just above.
        viewModelScope.launch {
            // Snapshot of the card data, so edits made during authorization do not change what is
            // sent.
            val paymentState = state

            // An unready form stops here with only the error highlights applied above.
            if (!paymentState.isReadyToPay) return@launch

            // isCcnInputConfirmed is set to true here and reset to false by the next card-number
            // edit.
            updateState(
                state.copy(
                    isLoading = true,
                    isCcnInputConfirmed = true,
                )
            )

            // Returns a Result. Card fields come from the snapshot, while shouldSaveCard is read
            // from the live state at this point.
            val result = authorizePaymentUseCase.authorize(
                activity = activity,
                paymentParams = AuthorizeCardPaymentParamsDO(
                    ccn = paymentState.cardNumber.field.value,
                    cvcCode = paymentState.cvc.value,
                    expDate = paymentState.expiryDate.value,
                    cardholder = paymentState.cardholderName.value,
                    shouldSaveCard = state.shouldSaveCard,
                )
            )

            // On failure, the exception becomes an EvvalioResult. Failure and Warning are mapped
            // to a PBLPaymentResult, and any other case becomes Failed.Unknown; the result is then
            // emitted and the payment marked complete.
            result.onFailure { exception ->
                logger.error(TAG, exception.message, exception)

                val error = evvalioResultMapper.map(
                    result = Result.failure(exception),
                )
                analytics.trackEvent(
                    event = PayByCardAnalyticsEvent.ViewResultPage(
                        paymentType = "new_card",
                        result = "failure",
                        errorType = ErrorType.from(error),
                    )
                )

                // This local result shadows the outer Result for the rest of the failure block.
                val result = when (error) {
                    is EvvalioResult.Failure -> paymentResultMapper.map(error)
                    is EvvalioResult.Warning -> paymentResultMapper.map(error)
                    else -> PBLPaymentResult.Failed.Unknown
                }

                // Hands the final outcome to the consuming app; onPaymentComplete then sets
                // isPaymentComplete.
                resultCallback.emmitResult(result)
                onPaymentComplete()
            }

            // Only the three result types below are handled; the branch decides whether 3DS is
            // skipped, real or mocked.
            result.onSuccess {
                logger.debug(TAG, "Success")
                when (it) {
                    is AuthorizeResultCompleteDO -> {
                        errorAnalytics.addBreadcrumb(
                            message = "Card payment authorized successfully (no 3DS)",
                            category = "payment.result",
                            level = BreadcrumbLevel.INFO,
                            data = mapOf(
                                "result" to "success",
                                "3ds_required" to false
                            )
                        )

                        analytics.trackEvent(
                            event = PayByCardAnalyticsEvent.ViewResultPage(
                                paymentType = "new_card",
                                result = "success",
                                errorType = null,
                            )
                        )
                        // Reuses the 3DS completion path with no status, so the app receives
                        // Completed(null) and the payment is marked complete.
                        on3DSComplete(psd = null)
                        updateState(
                            state.copy(
                                isLoading = false,
                            )
                        )
                    }

                    is AuthorizeResultRequiresThreeDSDO -> {
                        errorAnalytics.addBreadcrumb(
                            message = "3DS challenge required for card payment",
                            category = "payment.3ds",
                            level = BreadcrumbLevel.INFO,
                            data = mapOf(
                                "3ds_required" to true,
                                "3ds_type" to "challenge"
                            )
                        )
                        // The coordinator later calls back on3DSComplete, on3DSFailed or
                        // on3DSCancelled on this mediator.
                        start3DSChallenge(
                            authorizeParams = it.authorizeParams,
                            transactionParams = it.params,
                            processResponse = it.processResponse,
                        )
                        // Loading ends as soon as the challenge starts, not when it finishes.
                        updateState(
                            state.copy(
                                isLoading = false,
                            )
                        )
                    }

                    is AuthorizeResultMockThreeDSDO -> {
                        errorAnalytics.addBreadcrumb(
                            message = "Mock 3DS challenge required for card payment",
                            category = "payment.3ds",
                            level = BreadcrumbLevel.INFO,
                            data = mapOf(
                                "3ds_required" to true,
                                "3ds_type" to "mock"
                            )
                        )
                        // No result is emitted here; the mock screen receives parameters mapped
                        // from the authorization result.
                        router.navigate(
                            Screen.MockThreeDSScreen(mockThreeDSParams = mockThreeDSParamsMapper.mapTo(it))
                        )
                        updateState(
                            state.copy(
                                isLoading = false,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Called when payment is explicitly canceled by the user.
     * Returns the user to the previous screen.
     */
    override fun onPaymentCanceled() {
        // Navigation only; unlike on3DSCancelled, no result reaches resultCallback and
        // isPaymentComplete stays unchanged.
        router.navigateUp()
    }

    /**
     * Called when the payment or 3DS process is complete.
     * Updates internal state to reflect the end of the authorization process.
     */
    override fun onPaymentComplete() {
        // Sets the completion flag; every success, failure and 3DS-cancel path calls this right
        // after emitting a result.
        updateState(
            state.copy(
                isPaymentComplete = true,
            )
        )

    }

    /**
     * Starts a 3DS challenge using the provided parameters.
     * Delegates to [ThreeDSChallengeCoordinator] with coroutine scope and mediator reference.
     *
     * @param authorizeParams Authorization parameters including 3DS metadata.
     * @param transactionParams 3DS transaction configuration.
     * @param processResponse Raw 3DS process response for processing.
     */
    override fun start3DSChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement
    ) {
        // Passes this ViewModel as the mediator for the outcome callbacks and viewModelScope as
        // the scope, tying the challenge to this ViewModel's lifetime; the payment type label
        // matches the analytics events above.
        threeDSChallengeCoordinator.startChallenge(
            authorizeParams = authorizeParams,
            transactionParams = transactionParams,
            processResponse = processResponse,
            mediator = this@PayByCardViewModel,
            scope = viewModelScope,
            paymentType = "new_card"
        )
    }

    /**
     * Updates the total payment amount.
     */
    fun onAmountChanged(amount: String, currency: Currency) {
        // Keeps the amount's other fields and replaces only value and currency.
        val amountDo = state.amount.copy(
            value = amount,
            currency = currency
        )

        updateState(
            state.copy(
                amount = amountDo,
            )
        )
    }

    /**
     * Updates the card number field.
     * Validates card number and updates the payment system.
     */
    fun onCardNumberChanged(text: String) {
        // Formatting, validation and the card-type lookup run off the main thread. The resulting
        // state update is then applied on main against the latest state.
        cardNumberJob?.cancel()
        // Formatting, validation and the card-type lookup run on Dispatchers.Default; cancelling
        // the previous job first means a slower, older keystroke cannot apply its result after a
        // newer one.
        cardNumberJob = viewModelScope.launch(Dispatchers.Default) {
            val formattedValue = formater.formatCardNumber(text)

            with(formattedValue) {
                // Validates the formatted text, so the result matches the value that is stored and
                // shown.
                val isValid = validator.validateCardNumber(this)
                // Validity reaches the state at once, but the error message shows only after the
                // debounce, so the message appears once typing pauses.
                inputsErrorFlow.tryEmit(
                    InputFieldEvent.CardNumber(
                        isShowErrorMessage = !isValid
                    )
                )
                // An unrecognised prefix gives a null card type, leaving paymentSystem null;
                // onCvcChanged then formats and validates without a card type.
                val cardType = CardType.fromCardNumber(this)

                val formatted = this
                // withContext checks for cancellation, so a job cancelled by a newer keystroke
                // stops here before touching the state, and the update reads the latest state on
                // main.
                withContext(Dispatchers.Main) {
                    // Typing clears the error highlight and resets isCcnInputConfirmed, while
                    // isValid reflects the new value.
                    updateState(
                        state.copy(
                            cardNumber = CardNumberState(
                                field = InputField(
                                    value = formatted,
                                    isValid = isValid,
                                    isError = false
                                ),
                                paymentSystem = cardType?.paymentSystem
                            ),
                            isCcnInputConfirmed = false
                        )

                    )
                }
            }
        }
    }

    /**
     * Updates the card expiration date and validates the field.
     */
    fun onExpireDateChanged(text: String) {
        // Runs like the card-number handler, but earlier launches are not cancelled when a new
        // character arrives.
        viewModelScope.launch(Dispatchers.Default) {
            // The formatted value is what gets validated and stored.
            val formatExpiredDate = formater.formatExpireDate(text)
            val isExpiredDateValid = validator.validateExpiryDate(formatExpiredDate)
            inputsErrorFlow.tryEmit(
                InputFieldEvent.ExpireDate(
                    isShowErrorMessage = !isExpiredDateValid
                )
            )
            // The state update happens on main, so the copy is built from the latest state there.
            withContext(Dispatchers.Main) {
                updateState(
                    state.copy(
                        expiryDate = InputField(
                            value = formatExpiredDate,
                            isValid = isExpiredDateValid,
                            isError = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Updates the card CVC field and validates it against the selected payment system.
     */
    fun onCvcChanged(text: String) {
        // Runs on the caller's thread and uses the payment system from the current card number.
        // Changing the card number later does not revalidate a CVC already entered.
        val paymentSystem = state.cardNumber.paymentSystem?.name
        val formatCvc = formater.formatCvc(text, cardType = paymentSystem)
        // Validation takes the card type into account, so the same digits can be valid for one
        // payment system and invalid for another.
        val isValid = validator.validateCvc(formatCvc, cardType = paymentSystem)
        inputsErrorFlow.tryEmit(
            InputFieldEvent.Cvc(
                isShowErrorMessage = !isValid
            )
        )
        updateState(
            state.copy(
                cvc = InputField(
                    value = formatCvc,
                    isValid = isValid,
                    isError = false
                )
            )
        )
    }

    /**
     * Updates the cardholder name field and validates it.
     */
    fun onCardholderChanged(text: String) {
        // The name is valid exactly when its formatted form is not blank; an input of only spaces
        // counts as blank.
        viewModelScope.launch(Dispatchers.Default) {
            val formatCardholder = formater.formatCardholderName(text)
            // This one flag drives both the error message event and the stored validity.
            val isBlank = formatCardholder.isBlank()
            inputsErrorFlow.tryEmit(
                InputFieldEvent.CardholderName(
                    isShowErrorMessage = isBlank
                )
            )
            withContext(Dispatchers.Main) {
                updateState(
                    state.copy(
                        cardholderName = InputField(
                            value = formatCardholder,
                            isValid = isBlank.not(),
                            isError = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Toggles the flag indicating whether the card should be saved.
     *
     * @param isSaveCard True if card should be saved.
     */
    fun onSaveCardClick(isSaveCard: Boolean) {
        // Only the flag changes; it is read when authorization is built in onPayButtonClick.
        updateState(
            state.copy(
                shouldSaveCard = isSaveCard
            )
        )
    }

    /**
     * A [StateFlow] that exposes the current [PayByCardUiState] derived from the internal [PayByCardState].
     *
     * This property converts internal state into UI-ready state, suitable for rendering in Compose.
     */
    val uiStateFlow: StateFlow<PayByCardUiState>
        = stateFlow.map { converter.invoke(it) }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = converter.invoke(state)
        )

    /**
     * A null status yields Completed(null). Otherwise the status is mapped first, so the app gets
     * a completed result either way.
     */
    override fun on3DSComplete(psd: PaymentStatusDo?) {
        val status = psd?.let { statusResultMapper.map(psd) }
        resultCallback.emmitResult(PBLPaymentResult.Completed(status))
        onPaymentComplete()
    }

    /**
     * Handles a failed challenge the same way as a failed authorization: logged, tracked as a
     * failure result page, mapped, then emitted.
     */
    override fun on3DSFailed(error: Throwable) {
        logger.error(tag = TAG, msg = "3DS challenge failed", throwable = error)

        val evvalioResult = evvalioResultMapper.map(Result.failure(error))

        analytics.trackEvent(
            PayByCardAnalyticsEvent.ViewResultPage(
                paymentType = "new_card",
                result = "failure",
                errorType = ErrorType.from(evvalioResult),
            )
        )

        // Only Failure and Warning have a specific mapping; every other EvvalioResult becomes
        // Failed.Unknown.
        val paymentResult = when (evvalioResult) {
            is EvvalioResult.Failure -> paymentResultMapper.map(evvalioResult)
            is EvvalioResult.Warning -> paymentResultMapper.map(evvalioResult)
            else -> PBLPaymentResult.Failed.Unknown
        }

        resultCallback.emmitResult(paymentResult)
        onPaymentComplete()
    }

    /**
     * A user-cancelled challenge still gives the app a Canceled result and marks the payment
     * complete, unlike onPaymentCanceled.
     */
    override fun on3DSCancelled() {
        logger.debug(tag = TAG, message = "3DS challenge cancelled by user")
        resultCallback.emmitResult(PBLPaymentResult.Canceled)
        onPaymentComplete()
    }
}
