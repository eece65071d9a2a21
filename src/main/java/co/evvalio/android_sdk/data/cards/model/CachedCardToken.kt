/*
 * Cached form of a card token, serialized with kotlinx.serialization.
 */
package co.evvalio.android_sdk.data.cards.model

import kotlinx.serialization.Serializable

@Serializable
class CachedCardToken(val id: String, val tokenId: String)
