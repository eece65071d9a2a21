/*
 * Data holder pairing an id with a token id for a card token.
 */
package co.evvalio.android_sdk.domain.credit_card.model

data class CardTokenDo(
    val id: String,
    val tokenId: String,
)
