/*
 * Authorizes a Google Pay payment through the repository and records how it went. A breadcrumb
 * marks the start. On success a second breadcrumb is added, and on failure the error is logged and
 * sent to error analytics.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO
import co.evvalio.android_sdk.logger.Logger
import javax.inject.Inject

class AuthorizeGooglePayUseCase @Inject constructor(
    private val evvalioRepository: EvvalioRepository,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger
) {
    companion object {
        private const val TAG = "AuthorizeGooglePayUseCase"
    }

    suspend fun authorize(params: AuthorizeGooglePayParamsDO): Result<GooglePayAuthorizeResultDO> {
        errorAnalytics.addBreadcrumb(
            "Authorizing Google Pay payment",
            "payment.google_pay.auth",
            BreadcrumbLevel.INFO
        )

        // Failures carried in the returned Result are reported below. The same Result is then
        // handed back unchanged, so callers still decide how to react to them.
        val result = evvalioRepository.authorizeGooglePay(params)

        result.onSuccess {
            errorAnalytics.addBreadcrumb(
                "Google Pay authorization successful",
                "payment.google_pay.auth",
                BreadcrumbLevel.INFO
            )
        }.onFailure { error ->
            logger.error(TAG, "Google Pay authorization failed", error)
            errorAnalytics.captureException(error)
        }

        return result
    }
}
