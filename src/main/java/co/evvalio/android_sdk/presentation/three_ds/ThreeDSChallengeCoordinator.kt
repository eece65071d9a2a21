/*
 * Runs the 3D Secure challenge step of a card payment and reports its outcome to a
 * PaymentMediator. startChallenge asks the NavRouter to launch the challenge with the authorize
 * parameters. The callback it registers launches onChallengeResult in the caller's coroutine scope
 * to route the ChallengeResultDO. Only a successful challenge goes on to processChallengeUseCase
 * and then getPaymentStatusUseCase; cancellation, timeout and errors go straight to the mediator.
 * Each path records one ViewResultPage analytics event before notifying the mediator.
 */
package co.evvalio.android_sdk.presentation.three_ds

import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeTimeout
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.ErrorType
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalyticsEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * Holds no per-challenge state, because each challenge's data is passed into startChallenge and
 * carried by the callback closure, so one instance can serve several challenges.
 */
internal class ThreeDSChallengeCoordinator @Inject constructor(
    private val processChallengeUseCase: ProcessChallengeUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val navRouter: NavRouter,
    private val logger: Logger,
    private val analytics: PayByCardAnalytics
) {
    companion object {
        private const val TAG = "ThreeDSChallengeCoordinator"
    }

    /**
     * Handle the 3DS challenge result and process the outcome.
     * Calls PaymentMediator based on the result.
     */
    private suspend fun onChallengeResult(
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
        challengeResult: ChallengeResultDO,
        mediator: PaymentMediator,
        paymentType: String
    ) {
        logger.debug(TAG, "Received 3DS challenge result: ${challengeResult::class.java.simpleName}")

        // The when covers all four result types. The three non-success branches all report
        // "unknown_error" to analytics, so only the processing-failure path in
        // processChallengeSuccess records a specific error type.
        when (challengeResult) {
            is ChallengeSuccess -> {
                logger.debug(TAG, "Challenge completed successfully, processing result")
                processChallengeSuccess(transactionParams, processResponse, challengeResult, mediator, paymentType)
            }

            is ChallengeCancelled -> {
                logger.debug(TAG, "Challenge was cancelled by user")
                track3DSResult(paymentType, "failure", "unknown_error")
                // Cancellation is the only non-success branch that calls on3DSCancelled instead of
                // on3DSFailed, though analytics still records it as a failure.
                mediator.on3DSCancelled()
            }

            is ChallengeTimeout -> {
                logger.warning(TAG, "Challenge timed out")
                track3DSResult(paymentType, "failure", "unknown_error")
                mediator.on3DSFailed(ChallengeTimeoutException())
            }

            is ChallengeError -> {
                // The code and message from the SDK are kept as separate properties on the
                // exception, so the mediator can read them without parsing text.
                val exception = ChallengeException(challengeResult.errorCode, challengeResult.errorMessage)
                logger.error(TAG, "Challenge error: ${challengeResult.errorCode} - ${challengeResult.errorMessage}", exception)
                track3DSResult(paymentType, "failure", "unknown_error")
                mediator.on3DSFailed(exception)
            }
        }
    }

    /**
     * Process the challenge result and fetch payment status.
     */
    private suspend fun processChallengeSuccess(
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
        success: ChallengeSuccess,
        mediator: PaymentMediator,
        paymentType: String
    ) {
        // The transaction parameters, the processResponse captured at launch and the success data
        // are sent together. Failures are handled through onFailure on the returned result rather
        // than caught here.
        val result = processChallengeUseCase.process(
            ThreeDSProcessChallengeParamsDO(transactionParams, processResponse, success)
        )

        result.onSuccess { authorizeResult: AuthorizeResultCompleteDO ->
            logger.debug(TAG, "Challenge processed successfully, fetching payment status")
            // The authorizeResult is not used here. Once processing succeeds, the outcome is
            // tracked as success either way, and the status fetch only decides whether the
            // mediator receives a PaymentStatusDo or null.
            getPaymentStatusUseCase.invoke().fold(
                onSuccess = { paymentStatus: PaymentStatusDo ->
                    logger.debug(TAG, "Payment status fetched successfully")
                    track3DSResult(paymentType, "success", null)
                    mediator.on3DSComplete(paymentStatus)
                },
                onFailure = { e: Throwable ->
                    // Payment succeeded but status fetch failed - still a success
                    logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", e)
                    track3DSResult(paymentType, "success", null)
                    mediator.on3DSComplete(null)
                }
            )
        }.onFailure { e ->
            logger.error(TAG, "Failed to process challenge", e)
            // ErrorType.from classifies the processing failure for analytics, and the original
            // throwable then goes to the mediator unchanged.
            track3DSResult(paymentType, "failure", ErrorType.from(e))
            mediator.on3DSFailed(e)
        }
    }

    /**
     * Each outcome is recorded as a ViewResultPage event. The error argument is null only on the
     * success paths.
     */
    private fun track3DSResult(paymentType: String, outcome: String, error: String?) {
        analytics.trackEvent(
            PayByCardAnalyticsEvent.ViewResultPage(
                paymentType = paymentType,
                result = outcome,
                errorType = error
            )
        )
    }

    /**
     * Launch the 3D Secure challenge.
     */
    fun startChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
        mediator: PaymentMediator,
        scope: CoroutineScope,
        paymentType: String = "new_card"
    ) {
        logger.debug(TAG, "Starting 3DS challenge")
        // Launching only registers the callback. The result arrives later, possibly after
        // startChallenge has returned, and nothing here waits for it.
        navRouter.launch(
            LaunchEvent.ThreeDS(authorizeParams) { challengeResult ->
                scope.launch {
                    // The callback is not a suspend function, so the suspending handling is
                    // started in the caller-supplied scope. If that scope is already cancelled,
                    // the coroutine does not run and the mediator is not notified.
                    onChallengeResult(transactionParams, processResponse, challengeResult, mediator, paymentType)
                }
            }
        )
    }

    /**
     * Exception for challenge errors.
     * @property code The error code from the challenge.
     * @property message The error message from the challenge.
     */
    class ChallengeException(
        val code: String,
        override val message: String
    ) : Exception("3DS challenge error [$code]: $message")

    /**
     * Exception for challenge timeout.
     */
    class ChallengeTimeoutException : Exception("3DS challenge timed out")
}
