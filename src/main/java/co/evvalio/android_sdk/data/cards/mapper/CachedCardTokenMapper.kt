/*
 * Converts card tokens between the domain and cache models, copying id and tokenId unchanged in
 * both directions.
 */
package co.evvalio.android_sdk.data.cards.mapper

import co.evvalio.android_sdk.data.cards.model.CachedCardToken
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import javax.inject.Inject

class CachedCardTokenMapper @Inject constructor() {

    fun mapTo(token: CardTokenDo) = CachedCardToken(
        id = token.id,
        tokenId = token.tokenId
    )

    fun mapFrom(cachedToken: CachedCardToken) = CardTokenDo(
        id = cachedToken.id,
        tokenId = cachedToken.tokenId
    )
}
