/*
 * Completes a 3DS challenge in two repository calls. It first fetches the raw callback parameters
 * for the transaction, then sends them with the challenge result to the callback. A successful
 * outcome is wrapped in AuthorizeResultCompleteDO and, when it names a related token, saved as a
 * card for the session user. Any exception thrown along the way becomes a failed Result and is
 * reported to error analytics.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO
import java.util.UUID
import javax.inject.Inject

class ProcessChallengeUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository,
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics
) {
    suspend fun process(
        params: ThreeDSProcessChallengeParamsDO
    ): Result<AuthorizeResultCompleteDO> = try {

        errorAnalytics.addBreadcrumb(
            message = "Processing 3DS challenge",
            category = "payment.3ds.challenge",
            level = BreadcrumbLevel.INFO,
            data = mapOf("transaction_id" to params.transactionParameters.transactionId)
        )

        // getOrThrow turns a failed fetch into an exception, so the callback is never called and
        // control jumps to the catch block below.
        val element = threeDSRepository.fetchCallbackParamsRaw(
            FetchThreeDSParamsDO(
                params.transactionParameters.url,
                params.transactionParameters.transactionId,
                params.transactionParameters.timestamp
            )
        ).getOrThrow()

        // A failed callback result is returned as is; only thrown errors are reported
        threeDSRepository.callThreeDSCallback(
            params.transactionParameters,
            element,
            params.challengeResult
        ).map {
            AuthorizeResultCompleteDO(it)
        }.onSuccess { result ->
            errorAnalytics.addBreadcrumb(
                message = "3DS challenge completed successfully",
                category = "payment.3ds.challenge",
                level = BreadcrumbLevel.INFO
            )

            // A card is saved only when the result links to a token; each save gets a new random
            // UUID as its own id.
            val relatedTokenId = result.details.relatedTokenId
            if (relatedTokenId != null) {
                cardsRepository.saveCard(
                    session.userId,
                    CardTokenDo(UUID.randomUUID().toString(), relatedTokenId)
                )
            }
        }
    } catch (throwable: Throwable) {
        // The caller always gets a Result here, never a thrown exception. This includes errors
        // thrown by saveCard or by the breadcrumb calls.
        Result.failure<AuthorizeResultCompleteDO>(throwable).onFailure {
            errorAnalytics.captureException(it)
        }
    }
}
