package co.evvalio.android_sdk.domain.credit_card

import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo

/**
 * Every operation is tied to a user id and reports its outcome as a Result.
 */
interface CardsRepository {

    suspend fun deleteCard(userId: String, cardTokenId: String): Result<Unit>

    /**
     * Loads the card tokens kept for the given user.
     */
    suspend fun loadCards(userId: String): Result<List<CardTokenDo>>

    /**
     * Stores one card token under the given user.
     */
    suspend fun saveCard(userId: String, cardToken: CardTokenDo): Result<Unit>
}
