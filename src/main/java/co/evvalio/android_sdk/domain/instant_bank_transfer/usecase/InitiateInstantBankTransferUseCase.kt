/*
 * Starts an instant bank transfer through the repository and hands every outcome back as a Result.
 * It leaves a breadcrumb before the call and another after a success, and it logs and reports each
 * failure to error analytics. Nothing is cached, so each call goes to the repository again.
 */
package co.evvalio.android_sdk.domain.instant_bank_transfer.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.logger.Logger
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class InitiateInstantBankTransferUseCase @Inject constructor(
    private val repository: InstantBankTransferRepository,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger
) {
    companion object {
        private const val TAG = "InitiateInstantBankTransferUseCase"
    }

    /**
     * Suspends while the repository works. On success or on a failed Result it returns the
     * repository's own Result unchanged; when the repository throws, it returns a new failure
     * wrapping that Exception.
     */
    suspend fun initiate(): Result<InstantBankTransferDetails> {
        errorAnalytics.addBreadcrumb(
            "Initiating instant bank transfer",
            "payment.instant_bank.init",
            BreadcrumbLevel.INFO
        )

        // Failures reach the caller one of two ways. The repository can return a failed Result, or
        // it can throw, in which case the Exception, other than a cancellation, becomes a failed Result too.
        return try {
            val result = repository.initiateInstantBankTransfer()
            // Only a success adds this second breadcrumb, so a trail holding just the first one
            // points to a failure or a cancellation.
            if (result.isSuccess) {
                errorAnalytics.addBreadcrumb(
                    "Instant bank transfer initiated successfully",
                    "payment.instant_bank.init",
                    BreadcrumbLevel.INFO
                )
            }
            result.onFailure { error ->
                logger.error(TAG, "Failed to initiate instant bank transfer", error)
                errorAnalytics.captureException(error)
            }
            result
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            logger.error(TAG, "Exception during instant bank transfer initiation", error)
            errorAnalytics.captureException(error)
            Result.failure(error)
        }
    }
}
