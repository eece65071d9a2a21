/*
 * Fetches the payment status from the repository, adds an analytics breadcrumb before the call,
 * and captures any failure before returning the result unchanged.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo

import javax.inject.Inject

class GetPaymentStatusUseCase @Inject constructor(
    private val repository: EvvalioRepository,
    private val errorAnalytics: ErrorAnalytics,
) {
    suspend operator fun invoke(): Result<PaymentStatusDo> {
        errorAnalytics.addBreadcrumb(
            message = "Fetching payment status",
            category = "payment.status",
            level = BreadcrumbLevel.INFO,
        )
        // also lets the exception be reported without altering the Result, so callers still
        // receive the failure to handle.
        return repository.getStatus().also { result ->
            result.exceptionOrNull()?.let { errorAnalytics.captureException(it) }
        }
    }
}
