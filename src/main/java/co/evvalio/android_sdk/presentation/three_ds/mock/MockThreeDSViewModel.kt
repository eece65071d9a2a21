/*
 * Runs a mock 3DS challenge screen and turns its outcome into a payment result. Parameters come in
 * through setParameters, and a challenge outcome comes from onCancel or onConfirm. The two are
 * combined and sent to the challenge-processing use case. If processing succeeds, the payment
 * status is fetched. If it fails, the error is mapped. Either way, the result goes to the SDK
 * callback and the results flow, and the screen state is marked payment-complete. All screen state
 * sits in one MutableStateFlow, updated by copying its current value, and is converted into a UI
 * state flow for the view.
 */
package co.evvalio.android_sdk.presentation.three_ds.mock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.presentation.three_ds.mock.model.MockThreeDSScreenState
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUIState
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUiStateConverter
import co.evvalio.android_sdk.utils.singleEventFlow
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class MockThreeDSViewModel @Inject constructor(
    private val mockThreeDSScreenUiStateConverter: MockThreeDSScreenUiStateConverter,
    private val processChallengeUseCase: ProcessChallengeUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val evvalioResultMapper: EvvalioResultMapper,
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val resultCallback: EvvalioSDKResultCallback,
    private val logger: Logger,
) : ViewModel() {

    companion object {
        private const val TAG = "MockThreeDSViewModel"
    }

    /**
     * Single source of screen state, starting at Init. Every change goes through updateState as a
     * copy of the current value, so fields not being changed are kept.
     */
    private val mutableStateFlow: MutableStateFlow<MockThreeDSScreenState> =
        MutableStateFlow(MockThreeDSScreenState.Init)
    /**
     * Stays null until setParameters is called. Readers use filterNotNull, so they wait rather
     * than see null.
     */
    private val mockParametersFlow: MutableStateFlow<MockThreeDSParams?> = MutableStateFlow(null)
    /**
     * Carries challenge outcomes from onCancel and onConfirm. Each emission, paired with the
     * latest parameters, starts one processing run.
     */
    private val challengeResultFlow: MutableSharedFlow<ChallengeResultDO> = singleEventFlow()
    private val paymentResultFlow: MutableSharedFlow<PBLPaymentResult> = singleEventFlow()

    init {
        viewModelScope.launch {
            // combine runs nothing until both flows have emitted at least once. After that it
            // reruns the block with the latest pair whenever either flow emits, so new parameters
            // would reprocess the last challenge result.
            combine(
                mockParametersFlow.filterNotNull()
                    .map { mockThreeDSParamsMapper.mapFrom(it) },
                challengeResultFlow
            ) { doArgs, crDo ->
                updateState(mutableStateFlow.value.copy(isLoading = true))
                // The use case's return value, read below with onSuccess and exceptionOrNull,
                // becomes the combined flow's element.
                processChallengeUseCase
                    .process(
                        ThreeDSProcessChallengeParamsDO(
                            transactionParameters = doArgs.params,
                            processResponse = doArgs.processResponse,
                            challengeResult = crDo,
                        )
                    )
            }
                .onEach {
                    // Loading is cleared before the result is handled, so the flag is already
                    // false while the payment status is fetched next.
                    updateState(mutableStateFlow.value.copy(isLoading = false))
                }
                .collect { result ->
                    result.onSuccess {
                        // Suspends the collector until the status has been fetched and a result
                        // emitted.
                        getPaymentStatusAndEmitResult()
                    }

                    // Runs only when processing failed, so exactly one of this branch or the
                    // success branch handles each result.
                    result.exceptionOrNull()?.let { ex ->
                        logger.error(TAG, "Challenge processing failed", ex)

                        // Map the exception to PBLPaymentResult
                        val completeEvvalioResult = evvalioResultMapper.map(result)
                        // Only Failure and Warning are mapped to a specific payment result. Any
                        // other mapped result, such as a success built from this failed result,
                        // falls back to Failed.Unknown.
                        val paymentResult = when (completeEvvalioResult) {
                            is EvvalioResult.Failure -> paymentResultMapper.map(completeEvvalioResult)
                            is EvvalioResult.Warning -> paymentResultMapper.map(completeEvvalioResult)
                            else -> PBLPaymentResult.Failed.Unknown
                        }

                        // Emit the payment result to the callback and shared flow
                        resultCallback.emmitResult(paymentResult)
                        // The callback receives the result before the flow, so both consumers get
                        // the same value.
                        paymentResultFlow.tryEmit(paymentResult)

                        // Marked complete only after the result has been sent out.
                        updateState(mutableStateFlow.value.copy(isPaymentComplete = true))
                    }
                }
        }
    }

    /**
     * Fetches the payment status and emits the result.
     * Called after successful 3DS challenge processing to retrieve final payment status.
     * If the status fetch fails, still emits a success result to avoid breaking the happy path.
     */
    private suspend fun getPaymentStatusAndEmitResult() {
        try {
            logger.debug(TAG, "Fetching payment status")
            // Returns a Result, which is folded below instead of relying on a thrown exception.
            val statusResult = getPaymentStatusUseCase()
            statusResult.fold(
                onSuccess = { paymentStatus ->
                    logger.debug(TAG, "Payment status fetched successfully")
                    val statusResult = statusResultMapper.map(paymentStatus)
                    val finalResult = PBLPaymentResult.Completed(statusResult)
                    resultCallback.emmitResult(finalResult)
                    paymentResultFlow.tryEmit(finalResult)
                },
                onFailure = { exception ->
                    logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", exception)
                    // Payment succeeded but status call failed - still complete the payment
                    val completedResult = PBLPaymentResult.Completed(null)
                    resultCallback.emmitResult(completedResult)
                    paymentResultFlow.tryEmit(completedResult)
                }
            )
            // Reached after either fold branch, so a failed status lookup still ends the screen as
            // complete.
            updateState(mutableStateFlow.value.copy(isPaymentComplete = true))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation, for example when viewModelScope is cleared,
            // stops the work instead of being reported as a completed payment.
            throw e
        } catch (e: Exception) {
            // Catches anything thrown by the use case call or inside the fold branches, such as
            // the status mapper, and treats it like a failed status lookup.
            logger.error(TAG, "Exception while fetching payment status (payment still succeeded)", e)
            // Payment succeeded but status call failed - still complete the payment
            val completedResult = PBLPaymentResult.Completed(null)
            resultCallback.emmitResult(completedResult)
            paymentResultFlow.tryEmit(completedResult)
            updateState(mutableStateFlow.value.copy(isPaymentComplete = true))
        }
    }


    private fun updateState(state: MockThreeDSScreenState) {
        // The state is set synchronously, so the next copy is built from this value.
        mutableStateFlow.value = state
    }

    /**
     * One eager stateIn, built once and shared by every call; its initial value is mapped from the
     * state at creation.
     */
    private val uiStateFlow: StateFlow<MockThreeDSScreenUIState> = mutableStateFlow.map(mockThreeDSScreenUiStateConverter::map)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = mockThreeDSScreenUiStateConverter.map(mutableStateFlow.value),
        )

    /**
     * Returns the same eagerly shared flow on every call, so collectors do not start new
     * conversions.
     */
    fun getUiStateFlow(): StateFlow<MockThreeDSScreenUIState> = uiStateFlow

    /**
     * Exposed as a read-only Flow so callers can collect results but not emit them.
     */
    fun getResults(): Flow<PBLPaymentResult> = paymentResultFlow

    fun onCancel() {
        // Emitted right away without waiting for parameters. combine holds it until parameters
        // arrive.
        challengeResultFlow.tryEmit(ChallengeCancelled)
    }

    fun onConfirm() {
        viewModelScope.launch {
            // Waits for parameters, so confirming before setParameters still emits once they
            // arrive; only the first parameter value is used.
            val params = mockParametersFlow.filterNotNull().first()
            // Builds the success outcome from the first parameters' transaction id plus a fixed
            // value.
            challengeResultFlow
                .tryEmit(ChallengeSuccess(params.params.transactionId, "Y"))
        }
    }

    fun setParameters(params: MockThreeDSParams) {
        // On a MutableStateFlow, tryEmit always succeeds and sets the value. A value equal to the
        // current one is conflated and does not trigger combine again.
        mockParametersFlow.tryEmit(params)
    }
}
