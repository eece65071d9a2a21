/*
 * Fetches payment page details in two steps: it loads the session user's saved cards, then passes
 * them in the params for the repository's details request. A breadcrumb is recorded first, so any
 * error captured later carries that context. A card-loading failure does not stop the flow: it is
 * logged and captured, and an empty card list is used instead.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO
import co.evvalio.android_sdk.logger.Logger

import javax.inject.Inject

class GetPaymentDetailsUseCase @Inject constructor(
    private val evvalioRepository: EvvalioRepository,
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger,
) {
    companion object {
        private const val TAG = "GetPaymentDetailsUseCase"
    }

    suspend fun get(): Result<PaymentPageDetailsDO> {
        errorAnalytics.addBreadcrumb(
            message = "Fetching payment page details",
            category = "payment.details",
            level = BreadcrumbLevel.INFO,
        )

        val loadCardsResult = cardsRepository.loadCards(session.userId)
        loadCardsResult.exceptionOrNull()?.let {
            logger.error(TAG, it.message, it)
            errorAnalytics.captureException(it)
        }
        // If loadCards failed, getOrNull gives null, so the details call still runs with no cards.
        val cards = loadCardsResult.getOrNull() ?: listOf()
        val params = PaymentPageParamsDO(cards)
        val detailsResult = evvalioRepository.getPaymentPageDetails(params)
        // This failure is captured but not logged, and the Result is returned as is.
        detailsResult.exceptionOrNull()?.let {
            errorAnalytics.captureException(it)
        }
        return detailsResult
    }
}
