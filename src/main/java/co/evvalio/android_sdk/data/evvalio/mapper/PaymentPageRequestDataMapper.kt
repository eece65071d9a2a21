/*
 * Builds the payment page request for a session and signs it with the supplied generator, using
 * the session's ephemeral key.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.PaymentPageRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

class PaymentPageRequestDataMapper @Inject constructor() {

    /**
     * Related token ids are joined with commas, so tokens 5 and 7 become "5,7". With no tokens the
     * field is null rather than an empty string.
     */
    fun map(
        paramsDO: PaymentPageParamsDO,
        session: Session,
        generateSignature: (JsonElement, String) -> String,
    ): PaymentPageRequestDto = PaymentPageRequestDto(
        sessionId = session.sessionId,
        relatedTokens = paramsDO.relatedTokens
            .map { it.tokenId }
            .joinToString(",").ifEmpty { null },
        signature = "",
    ).run {
        // The signature is computed over the DTO while its signature field is still empty, then
        // copied into a new instance.
        copy(
            signature = generateSignature(
                Json.encodeToJsonElement(this),
                session.ephemeralKey
            )
        )
    }
}
