/*
 * Drives the payment-method screen: it loads the payment page details, decides whether Google Pay
 * is offered, runs Google Pay authorization with any 3DS step, and reports exactly one outcome per
 * path through resultCallback before marking the state finished. All screen data lives in one
 * PaymentMethodState held in a MutableStateFlow, replaced by copies through updateState and mapped
 * into uiStateFlow for the UI. A loadingCount counter is raised and lowered around each async
 * step, so overlapping steps keep the screen loading until the last one ends. init() must run
 * first, and setActivityReference must be called before a Google Pay result needs 3DS. As the
 * PaymentMediator, this class receives the 3DS coordinator's callbacks.
 */
package co.evvalio.android_sdk.presentation.payment_method

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.PaymentMode
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesStore
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.CardType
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
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.api.collect
import co.evvalio.android_sdk.presentation.navigation.impl.GooglePayResult
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalyticsEvent
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodState
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodUiState
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asTask
import kotlinx.serialization.json.JsonElement

/**
 * Dependencies arrive by constructor injection. The class also passes itself as the mediator in
 * start3DSChallenge, so the coordinator's outcome comes back through on3DSComplete, on3DSFailed or
 * on3DSCancelled.
 */
internal class PaymentMethodViewModel @Inject constructor(
    private val paymentMethodConverter: PaymentMethodConverter,
    private val getPaymentPageDetailsUseCase: GetPaymentDetailsUseCase,
    private val canUseGooglePayUseCase: CanUseGooglePayUseCase,
    private val getAllowedPaymentMethodsUseCase: GetAllowedPaymentMethodsUseCase,
    private val requestGooglePayPaymentUseCase: RequestGooglePayPaymentUseCase,
    private val paymentMethodCardMapper: PaymentMethodCardMapper,
    private val authorizeGooglePayUseCase: AuthorizeGooglePayUseCase,
    private val googlePayResultConverter: GooglePayResultConverter,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val threeDSChallengeCoordinator: ThreeDSChallengeCoordinator,
    private val verifyRequireThreeDSUseCase: VerifyRequireThreeDSUseCase,
    private val evvalioResultMapper: EvvalioResultMapper,
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val logger: Logger,
    private val router: NavRouter,
    private val launchResultCollector: LaunchResultCollector,
    private val resultCallback: EvvalioSDKResultCallback,
    private val analytics: PaymentMethodAnalytics,
    private val payByCardAnalytics: PayByCardAnalytics,
    private val errorAnalytics: ErrorAnalytics,
) : ViewModel(), PaymentMediator {

    companion object {
        /**
         * Tag passed to every logger call in this class.
         */
        private const val TAG = "PaymentMethodViewModel"
    }

    /**
     * Single source of truth for the screen. It starts at PaymentMethodState.Init, and every
     * change replaces the whole value with a copy through updateState.
     */
    private val mutableStateFlow: MutableStateFlow<PaymentMethodState> = MutableStateFlow(PaymentMethodState.Init)
    /**
     * Held weakly so this ViewModel, which can outlive its Activity, does not keep the Activity
     * alive. It stays null until setActivityReference runs and is dropped again in onCleared.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Runs once per ViewModel instance at construction, so the page-view event is tracked before
     * init() loads anything.
     */
    init {
        // CARD_ONLY maps to "pay_by_card", and every other mode maps to "hosted_payment_page".
        val paymentMode = if (EvvalioSDKDependenciesStore.currentPaymentMode == PaymentMode.CARD_ONLY) "pay_by_card" else "hosted_payment_page"
        analytics.trackEvent(PaymentMethodAnalyticsEvent.ViewHostedPaymentPage(paymentMode, "success", null))
    }

    /**
     * Reads the flow's current value on each access. Two reads in a row can differ if another
     * coroutine called updateState in between.
     */
    private val state: PaymentMethodState get() = mutableStateFlow.value



    /**
     * A counter is used instead of a boolean so overlapping work nests. For example, details
     * loading sets it to 1 and Google Pay init to 2, and when one ends it is 1, so the screen
     * still shows loading.
     */
    private fun startLoading() { updateState(state.copy(loadingCount = state.loadingCount + 1)) }

    /**
     * Each call must pair with exactly one startLoading. Otherwise the count stays above zero or
     * drops below it.
     */
    private fun stopLoading() { updateState(state.copy(loadingCount = state.loadingCount - 1)) }

    /**
     * The parameter shadows the state property, so this assigns the value passed in, not the
     * current one.
     */
    private fun updateState(state: PaymentMethodState) { mutableStateFlow.value = state }

    /**
     * The finally block lowers the counter even when block throws or the coroutine is cancelled,
     * which keeps startLoading and stopLoading balanced.
     */
    private suspend inline fun withLoading(block: suspend () -> Unit) {
        startLoading()
        try { block() } finally { stopLoading() }
    }

    // A single state flow is built once and shared by every reader
    val uiStateFlow: StateFlow<PaymentMethodUiState> = run {
            // The first value is computed synchronously from the current state, so the UI has a
            // value before any subscriber triggers the lazy mapping.
            val converter = paymentMethodConverter
            // The first value is computed synchronously when the ViewModel is created. With Lazily,
            // the mapping starts on the first subscriber and stays
            // active until viewModelScope is cancelled.
            val currentState = paymentMethodConverter.map(state)
            mutableStateFlow.map { converter.map(it) }
                .stateIn(viewModelScope, SharingStarted.Lazily, currentState)
        }

    /**
     * Returns the brand's typeName. When CardType.fromCardNumber finds no match, it returns the
     * literal "UNKNOWN" so the CVV screen always gets a string.
     */
    private fun detectCardBrand(cardNumber: String): String {
        return CardType.fromCardNumber(cardNumber)?.typeName ?: "UNKNOWN"
    }

    /**
     * Loads the page details inside withLoading. On success it merges amount, country, saved cards
     * and merchantId into state. On failure it emits a failed result and finishes the flow, so
     * later steps of init() still run against the Init defaults.
     */
    private suspend fun getPaymentPageDetails() {
        withLoading {
        getPaymentPageDetailsUseCase.get()
                .onSuccess { details ->
                    val amount =
                        state.amount.copy(
                            value = details.amount.toString(),
                            currency = details.currency,
                        )
                // Country code and saved cards come straight from the response. Each saved card is
                // converted by paymentMethodCardMapper into the card state the list shows.
                val countryCode = details.countryCode
                val savedCards = details.savedCards
                val cardStates = savedCards.map(paymentMethodCardMapper::map)
                updateState(
                            state.copy(
                                amount = amount,
                                countryCode = countryCode,
                                cards = cardStates,
                                merchantId = details.merchantId
                            )
                        )
                        // The merchant id is pushed to all three analytics sinks after the state
                        // update, so later events from any of them carry it.
                        errorAnalytics.setMerchantId(details.merchantId)
                        analytics.setMerchantId(details.merchantId)
                        payByCardAnalytics.setMerchantId(details.merchantId)
                    }.onFailure { throwable ->
                        logger.error(TAG, throwable.message, throwable)

                        // The throwable is wrapped back into a Result so the shared mapper
                        // classifies it as Failure, Warning or another EvvalioResult.
                        val evvalioOperation = evvalioResultMapper.map(Result.failure(throwable))
                        errorAnalytics.addBreadcrumb(
                            "Payment page failed to load",
                            category = "payment.result",
                            level = co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel.ERROR,
                            data = mapOf("result" to "failed", "error" to (throwable.message ?: ""))
                        )
                // Failure and Warning are both mapped by paymentResultMapper, and any other
                // classification is reported as PBLPaymentResult.Failed.Unknown.
                resultCallback.emmitResult(
                            when (evvalioOperation) {
                                is EvvalioResult.Failure -> paymentResultMapper.map(evvalioOperation)
                                is EvvalioResult.Warning -> paymentResultMapper.map(evvalioOperation)
                                else -> PBLPaymentResult.Failed.Unknown
                            }
                        )
                        // Marks the flow finished after the result is emitted so the UI can close.
                        updateState(state.copy(isFinished = true))
                    }
            }
    }

    /**
     * Called only once a payment is known to have gone through, either after a Google Pay success
     * or a frictionless 3DS outcome. It therefore always emits Completed: with mapped status
     * details on success, and with a null status when the fetch fails or throws.
     */
    private suspend fun getPaymentStatusAndEmitResult() {
        try {
            logger.debug(TAG, "Fetching payment status")
            // Invoked as an operator function and returns a Result, so an ordinary failure goes to
            // onFailure and only thrown exceptions reach the catch below.
            getPaymentStatusUseCase()
                .onSuccess { paymentStatus ->
                    logger.debug(TAG, "Payment status fetched successfully")
                    errorAnalytics.addBreadcrumb(
                        "Payment completed successfully via Google Pay",
                        category = "payment.result",
                        level = co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel.INFO,
                        data = mapOf("result" to "success")
                    )
                    // statusResultMapper turns the fetched PaymentStatusDo into the status details
                    // carried by Completed.
                    resultCallback.emmitResult(
                        PBLPaymentResult.Completed(
                            status = statusResultMapper.map(paymentStatus)
                        )
                    )
                }
                .onFailure { throwable ->
                    logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", throwable)
                    errorAnalytics.addBreadcrumb(
                        "Payment succeeded but status fetch failed",
                        category = "payment.result",
                        level = co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel.WARNING,
                        data = mapOf("result" to "partial_success", "error" to (throwable.message ?: ""))
                    )
                    // Continue with success since payment was successful
                    // Status fetch failure should NOT affect payment result
                    resultCallback.emmitResult(
                        PBLPaymentResult.Completed(status = null)
                    )
                }
            // Reached after either branch, so the flow finishes whether or not the status was
            // fetched.
            updateState(state.copy(isFinished = true))
        } catch (e: Exception) {
            // A thrown exception gets the same handling as onFailure: a warning breadcrumb,
            // Completed with a null status, and the finished flag.
            logger.error(TAG, "Exception while fetching payment status (payment still succeeded)", e)
            errorAnalytics.addBreadcrumb(
                "Payment succeeded but status fetch exception occurred",
                category = "payment.result",
                level = co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel.WARNING,
                data = mapOf("result" to "partial_success", "error" to (e.message ?: ""))
            )
            // Catch exceptions and continue with success since payment succeeded
            resultCallback.emmitResult(
                PBLPaymentResult.Completed(status = null)
            )
            updateState(state.copy(isFinished = true))
        }
    }

    /**
     * Not suspend. After the Activity check, it starts its own coroutine, so the Google Pay result
     * handler returns at once. Without an Activity, verifyRequireThreeDSUseCase.init cannot be
     * called, so it emits a failure and finishes the flow instead.
     */
    private fun handleGooglePay3DSRequired(result: GooglePayAuthorizeRequires3DSDO) {
        val activity = activityRef?.get()
        if (activity == null) {
            val error = IllegalStateException("Activity is null, cannot start 3DS challenge")
            logger.error(TAG, "Activity is null, cannot start 3DS challenge", error)
            resultCallback.emmitResult(
                paymentResultMapper.map(
                    EvvalioResult.Failure(
                        errorCode = null,
                        errorMessage = "Cannot start 3DS challenge: Activity not available"
                    )
                )
            )
            updateState(state.copy(isFinished = true))
            return
        }

        // Loading is counted by hand here because the work runs in a newly launched coroutine. The
        // finally block at the end balances the startLoading.
        viewModelScope.launch {
            startLoading()
            try {
                // Create fetch params with the URL from Google Pay response
                val fetchParams = FetchThreeDSParamsDO(
                    url = result.url3ds.extractBaseThreeDSUrl(
                        session = result.transactionId,
                    ),
                    transaction = result.transactionId,
                    timestamp = System.currentTimeMillis()
                    )

                    // The verify step decides which of three outcomes applies. A failed Result
                    // emits a 3DS-initialization failure and finishes the flow.
                    verifyRequireThreeDSUseCase.init(activity, fetchParams).fold(
                        onSuccess = { verifyResult ->
                            when (verifyResult) {
                                is ResultRequireThreeDS -> {
                                    // Hands over to the challenge coordinator. The final result
                                    // arrives later through the mediator callbacks, so nothing is
                                    // emitted or finished here.
                                    start3DSChallenge(
                                        authorizeParams = verifyResult.authenticationRequest,
                                        transactionParams = verifyResult.params,
                                        processResponse = verifyResult.processResponse,
                                    )
                                }

                                is ResultFrictionless -> {
                                    // No challenge is needed, so the payment is treated as done
                                    // and the status is fetched and reported.
                                    getPaymentStatusAndEmitResult()
                                }

                                is ResultMockThreeDS -> {
                                    // Mock 3DS flow - navigate to mock screen
                                    logger.debug(TAG, "Mock 3DS flow, navigating to mock screen")
                                    // The verify result's params and processResponse are
                                    // repackaged and mapped into the arguments of the mock 3DS
                                    // screen. This branch emits no result and does not set
                                    // isFinished.
                                    val mockParams = mockThreeDSParamsMapper.mapTo(
                                        AuthorizeResultMockThreeDSDO(
                                            params = verifyResult.params,
                                            processResponse = verifyResult.processResponse
                                        )
                                    )
                                    // Only navigates; the result is not reported from this method
                                    // on this path.
                                    router.navigate(Screen.MockThreeDSScreen(mockParams))
                                }
                            }
                        },
                        onFailure = { error ->
                            logger.error(TAG, "Failed to initialize 3DS", error)
                            resultCallback.emmitResult(
                                paymentResultMapper.map(
                                    EvvalioResult.Failure(
                                        errorCode = null,
                                        errorMessage = "3DS initialization failed: ${error.message}"
                                    )
                                )
                            )
                            updateState(state.copy(isFinished = true))
                        }
                    )
                } catch (e: Exception) {
                    // Catches exceptions thrown anywhere in the block, including inside the fold
                    // callbacks, and reports them as a failure with the exception message.
                    logger.error(TAG, "Exception during 3DS handling", e)
                    resultCallback.emmitResult(
                        paymentResultMapper.map(
                            EvvalioResult.Failure(
                                errorCode = null,
                                errorMessage = "3DS processing failed: ${e.message}"
                            )
                        )
                    )
                    updateState(state.copy(isFinished = true))
                } finally {
                    // Runs on every path, including after the navigation or challenge start, so
                    // the loading count returns to its previous value.
                    stopLoading()
                }
            }
        }

    /**
     * Both lookups run in order inside one loading scope. canUseGooglePay is stored first, then
     * the allowed payment methods, each as its own state update.
     */
    private suspend fun initGooglePay() {
        withLoading {
            canUseGooglePayUseCase.fetchCanUse().let { canUseGooglePay ->
                logger.debug(TAG, "Can use Google Pay: $canUseGooglePay")
                updateState(state.copy(canUseGooglePay = canUseGooglePay))
            }
            getAllowedPaymentMethodsUseCase.get().let { allowedPaymentMethods ->
                updateState(state.copy(googlePlayAllowedMethods = allowedPaymentMethods))
            }
        }
    }

    /**
     * Order matters: details load first so amount, currency, country and merchantId are in state
     * before Google Pay is set up. Card-only mode turns off Google Pay and instant bank transfer
     * and never registers the Google Pay result collector.
     */
    fun init() {
        viewModelScope.launch {
            // The payment mode is read once from the global store when the coroutine starts.
            val isCardOnlyMode = EvvalioSDKDependenciesStore.currentPaymentMode == PaymentMode.CARD_ONLY

            getPaymentPageDetails()

            if (isCardOnlyMode) {
                updateState(state.copy(canUseGooglePay = false, showInstantBankTransfer = false))
            } else {
                initGooglePay()

                // Handles each GooglePayResult the launcher delivers back. Every result is
                // converted, authorized and then dispatched by outcome.
                launchResultCollector.collect<GooglePayResult> { googlePayResult ->
                    startLoading()

                    // mapCatching runs conversion, token extraction and authorization as one step.
                    // getOrThrow turns an authorization failure into an exception that mapCatching
                    // folds back into a failed Result, so out is always a single Result. Loading
                    // stops here, before dispatch, and the 3DS branch starts its own count.
                    val out = try {
                        googlePayResult.result.mapCatching { googlePayWalletData ->
                            val googlePayAuthorizeData = googlePayResultConverter.convert(googlePayWalletData)

                            AuthorizeGooglePayParamsDO(googlePayAuthorizeData.paymentMethodData.tokenizationData.token)
                                .let { params -> authorizeGooglePayUseCase.authorize(params = params).getOrThrow() }
                        }
                    } finally {
                        stopLoading()
                    }

                    // Authorized payments fetch status, 3DS cases go to
                    // handleGooglePay3DSRequired, and declined ones are reported with the
                    // backend's error code and message.
                    out.fold(
                        onSuccess = { authResult ->
                            when (authResult) {
                                is GooglePayAuthorizeSuccessDO -> getPaymentStatusAndEmitResult()
                                is GooglePayAuthorizeRequires3DSDO -> handleGooglePay3DSRequired(authResult)
                                is GooglePayAuthorizeErrorDO -> {
                                    // This Exception is built only to give the logger a throwable.
                                    // A null message becomes "Unknown error".
                                    val error = Exception(authResult.errorMessage ?: "Unknown error")
                                    logger.error(TAG, "Google Pay authorization failed: ${authResult.errorMessage}", error)
                                    // The backend's errorCode and errorMessage are passed through
                                    // unchanged, even when null.
                                    resultCallback.emmitResult(
                                        paymentResultMapper.map(
                                            EvvalioResult.Failure(
                                                errorCode = authResult.errorCode,
                                                errorMessage = authResult.errorMessage
                                            )
                                        )
                                    )
                                    updateState(state.copy(isFinished = true))
                                }
                            }
                        },
                        onFailure = { e ->
                            logger.error(TAG, e.message, e)
                            resultCallback.emmitResult(
                                paymentResultMapper.map(
                                    EvvalioResult.Failure(null, null)
                                )
                            )
                            updateState(state.copy(isFinished = true))
                        }
                    )
                }
            }
        }
    }

    // PaymentMediator implementation with coordinator
    override fun on3DSCancelled() {
        // Coordinator callback: reports Canceled and finishes. It launches in viewModelScope so it
        // runs on the ViewModel's scope whatever thread calls it.
        viewModelScope.launch {
            logger.debug(TAG, "3DS challenge cancelled by user")
            resultCallback.emmitResult(PBLPaymentResult.Canceled)
            updateState(state.copy(isFinished = true))
        }
    }

    /**
     * A null paymentStatus still counts as success and yields Completed with a null status.
     * Otherwise the status is mapped first.
     */
    override fun on3DSComplete(paymentStatus: PaymentStatusDo?) {
        viewModelScope.launch {
            val statusDetails = paymentStatus?.let { statusResultMapper.map(it) }

            resultCallback.emmitResult(
                PBLPaymentResult.Completed(
                    status = statusDetails
                )
            )
            updateState(state.copy(isFinished = true))
        }
    }

    /**
     * Reports a failure whose message includes the error's message, then finishes the flow.
     */
    override fun on3DSFailed(error: Throwable) {
        viewModelScope.launch {
            logger.error(TAG, "3DS challenge failed", error)
            resultCallback.emmitResult(
                paymentResultMapper.map(
                    EvvalioResult.Failure(
                        errorCode = null,
                        errorMessage = "Payment failed: ${error.message}"
                    )
                )
            )
            updateState(state.copy(isFinished = true))
        }
    }

    /**
     * Only finishes the flow and emits nothing, so whoever calls this has already reported the
     * outcome.
     */
    override fun onPaymentComplete() = updateState(state.copy(isFinished = true))

    /**
     * Unlike the 3DS callbacks, this runs synchronously on the caller's thread.
     */
    override fun onPaymentCanceled() {
        resultCallback.emmitResult(PBLPaymentResult.Canceled)
        updateState(state.copy(isFinished = true))
    }

    /**
     * Looks up the tapped saved card by id. An unknown id returns silently without navigating.
     * Otherwise it opens the CVV screen with the card's details, its detected brand, and the
     * current amount, currency and merchantId.
     */
    fun onCardItemClick(id: String) {
        viewModelScope.launch(Dispatchers.Default) {
                val card = state.cards.firstOrNull { it.id == id } ?: return@launch
                val amount =  state.amount
            val cardBrand = detectCardBrand(card.number)
                router.navigate(
                    Screen.CVV(
                        cardId = card.id,
                        cardNumber = card.number,
                        expiryDate = card.expires,
                        cardType = cardBrand,
                        amount = amount.value,
                    currency = amount.currency,
                    merchantId = state.merchantId
                )
            )
        }
    }

    /**
     * Builds the Google Pay request from the current state, so init() should have loaded the
     * details first. The deferred token is converted to a Task through the coroutines
     * play-services bridge for the launcher, and the result comes back through the GooglePayResult
     * collector registered in init().
     */
    fun onGooglePlayButtonClick() {
        viewModelScope.launch {
            val deferredToken = requestGooglePayPaymentUseCase.request(
                GooglePayPaymentRequestDo(
                    totalPrice = state.amount.value,
                    merchantName = state.companyName,
                    merchantId = state.merchantId,
                    countryCode = state.countryCode,
                    currency = state.amount.currency,
                )
            )
            router.launch(
                LaunchEvent.GooglePay(deferredToken.asTask())
            )
        }
    }

    /**
     * Navigates straight to the instant bank transfer screen with no arguments.
     */
    fun onInstantBankTranferClick() = router.navigate(Screen.InstantBankTransfer)

    /**
     * Opens the new-card form with the current amount, currency and merchantId, then tracks the
     * new-card selection.
     */
    fun onPayByCardButtonClick() {
        val amount = state.amount
        router.navigate(
            Screen.PayByCard(
                amount = amount.value,
                currency = amount.currency,
                merchantId = state.merchantId
            )
        )
        analytics.trackEvent(PaymentMethodAnalyticsEvent.SelectNewCard)
    }

    /**
     * Replaces any earlier reference. handleGooglePay3DSRequired reads it when a Google Pay result
     * needs 3DS.
     */
    fun setActivityReference(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    // 3DS Challenge Helper
    override fun start3DSChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
    ) {
        // paymentType is fixed to "google_pay" because the only shown caller is the Google Pay 3DS
        // path. Passing viewModelScope ties the challenge's work to this ViewModel's lifetime.
        threeDSChallengeCoordinator.startChallenge(
            authorizeParams = authorizeParams,
            transactionParams = transactionParams,
            processResponse = processResponse,
            mediator = this,
            scope = viewModelScope,
            paymentType = "google_pay",
        )
    }

    /**
     * Drops the Activity reference once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        activityRef = null
    }
}
