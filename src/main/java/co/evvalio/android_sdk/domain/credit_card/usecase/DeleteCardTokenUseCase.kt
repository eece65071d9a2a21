/*
 * Deletes a saved card token for the session's user through the repository and returns the
 * repository's Result unchanged. An info breadcrumb is recorded before the call. Afterwards it
 * records either a success breadcrumb or the captured exception.
 */
package co.evvalio.android_sdk.domain.credit_card.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository

import javax.inject.Inject

class DeleteCardTokenUseCase @Inject constructor(
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics
) {
    suspend fun delete(cardTokenId: String): Result<Unit> {
        // Added before the call, so the attempt is recorded even if deleteCard throws instead of
        // returning a failed Result.
        errorAnalytics.addBreadcrumb(
            message = "Deleting saved card token",
            category = "card.token.delete",
            level = BreadcrumbLevel.INFO,
            data = mapOf("token_id" to cardTokenId)
        )

        // The user id comes from the injected Session, so callers pass only the token id.
        val result = cardsRepository.deleteCard(
            userId = session.userId,
            cardTokenId = cardTokenId
        )

        result.onSuccess {
            errorAnalytics.addBreadcrumb(
                message = "Card token deleted successfully",
                category = "card.token.delete",
                level = BreadcrumbLevel.INFO
            )
        }.onFailure { error ->
            errorAnalytics.captureException(error)
        }

        return result
    }
}
