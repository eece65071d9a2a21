/*
 * Runs a payment authorization through to a result the caller can act on. authorize picks the card
 * or token repository call from the params type. It then either finishes at once or, when the
 * server asks for 3DS, derives a base URL, runs the 3DS check through the verify use case and
 * passes the outcome to handleThreeDSResult. Both finished paths store any returned related token
 * as a saved card for the session user. Breadcrumbs mark the start and any 3DS step, and any
 * failure is reported once before the Result is returned.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase

import android.app.Activity

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultRequiresThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeThreeDSDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.extractBaseThreeDSUrl
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSVerificationResultDO
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase

import java.util.UUID

import javax.inject.Inject

/**
 * Session supplies the user id under which saved cards are filed. errorAnalytics receives the
 * breadcrumbs and the final failure.
 */
internal class AuthorizePaymentUseCase @Inject constructor(
    private val evvalioRepository: EvvalioRepository,
    private val initThreeDSUseCase: VerifyRequireThreeDSUseCase,
    private val threeDSRepository: ThreeDSRepository,
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics,
) {

    companion object {
        private const val TAG = "AuthorizePaymentUseCase"
    }

    /**
     * Turns a 3DS check outcome into an authorize result. Only the frictionless case completes
     * here: it calls the 3DS callback, wraps the reply as complete and saves any related token.
     * The other two cases return their params and process response unchanged, so the caller can
     * finish the challenge or mock flow. A callback failure is rethrown by getOrThrow and becomes
     * a failure in authorize's runCatching.
     */
    private suspend fun handleThreeDSResult(verification: ThreeDSVerificationResultDO): AuthorizeResultDO {
        return when (verification) {
            is ResultFrictionless ->
                threeDSRepository
                    .callThreeDSCallback(
                        params = verification.params,
                        processResult = verification.processResponse
                    )
                    .map { AuthorizeResultCompleteDO(it) }
                    .onSuccess {
                        // A card is saved only when the reply names a related token. Its local id
                        // is a freshly generated random UUID.
                        if (it.details.relatedTokenId != null) {
                            cardsRepository.saveCard(
                                session.userId,
                                CardTokenDo(id = UUID.randomUUID().toString(), tokenId = it.details.relatedTokenId)
                            )
                        }
                    }
                    .getOrThrow()

            is ResultRequireThreeDS ->
                AuthorizeResultRequiresThreeDSDO(
                    authorizeParams = verification.authenticationRequest,
                    params = verification.params,
                    processResponse = verification.processResponse
                )

            is ResultMockThreeDS ->
                AuthorizeResultMockThreeDSDO(
                    params =verification.params,
                    processResponse = verification.processResponse
                )
        }
    }

    /**
     * Returns success holding one AuthorizeResultDO subtype. It returns failure when the
     * repository call fails or when any later step throws, and both kinds of failure reach the
     * same capture step below. The activity is only passed on to the 3DS check.
     */
    suspend fun authorize(activity: Activity, paymentParams: AuthorizePaymentParamsDO): Result<AuthorizeResultDO> {
        // Add breadcrumb for payment authorization start
        val paymentType = when (paymentParams) {
            is AuthorizeCardPaymentParamsDO -> "card"
            is AuthorizeTokenPaymentParamsDO -> "token"
        }
        // The start breadcrumb is logged before the repository call, so it is recorded even when
        // authorization fails.
        errorAnalytics.addBreadcrumb(
            message = "Payment authorization initiated",
            category = "payment.authorization",
            level = BreadcrumbLevel.INFO,
            data = mapOf("payment_type" to paymentType)
        )

        // Call authorize
        val authorizeDetails = when (paymentParams) {
            is AuthorizeCardPaymentParamsDO -> evvalioRepository.authorizeCard(params = paymentParams)
            is AuthorizeTokenPaymentParamsDO -> evvalioRepository.authorizeToken(params = paymentParams)
        }

        // Handle main result
        val result = authorizeDetails.fold(
            onSuccess = { details ->
                runCatching {
                    // The details subtype picks the path: 3DS details need a verification round,
                    // while plain payment details are already final.
                    when (details) {
                        is AuthorizeThreeDSDetailsDO -> {
                            errorAnalytics.addBreadcrumb(
                                message = "3DS verification required",
                                category = "payment.3ds",
                                level = BreadcrumbLevel.INFO,
                                data = mapOf("transaction_id" to details.transactionId)
                            )
                            // The 3DS check is fetched from the base part of the returned URL and
                            // stamped with the current wall-clock time in milliseconds.
                            val baseUrl = details.url.extractBaseThreeDSUrl()
                            val params = FetchThreeDSParamsDO(
                                url = baseUrl,
                                transaction = details.transactionId,
                                timestamp = System.currentTimeMillis()
                            )
                            // getOrThrow turns a failed 3DS check into an exception, and
                            // runCatching converts it back into a failed Result.
                            val verification = initThreeDSUseCase.init(
                                activity = activity,
                                fetchParams = params
                            ).getOrThrow()
                            handleThreeDSResult(verification)
                        }

                        is AuthorizePaymentDetailsDO -> {
                            // This follows the same rule as the frictionless 3DS path: the related
                            // token is stored for the session user only when one came back.
                            if (details.relatedTokenId != null) {
                                cardsRepository.saveCard(
                                    session.userId,
                                    CardTokenDo(id = UUID.randomUUID().toString(), tokenId = details.relatedTokenId)
                                )
                            }
                            // No 3DS step is needed here, so the payment details are returned as
                            // complete.
                            AuthorizeResultCompleteDO(details = details)
                        }
                    }
                }
            },
            onFailure = { Result.failure(it) }
        )

        // Capture exception if result is failure
        result.exceptionOrNull()?.let { exception ->
            errorAnalytics.captureException(throwable = exception)
        }

        // This is the same Result that was just reported, so callers also see the failure.
        return result
    }
}
