/*
 * Builds the payment status request for a session and signs it with the caller's generator and the
 * session's ephemeral key.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.StatusRequestDto
import co.evvalio.android_sdk.domain.common.Session
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

class StatusRequestMapper @Inject constructor(

) {
    /**
     * This is the default Json instance, with no custom configuration.
     */
    private val json = Json

    fun map(
        session: Session,
        signatureGenerator: (JsonElement, String) -> String,
    ): StatusRequestDto = StatusRequestDto(
        sessionId = session.sessionId,
        signature = ""
    ).run {
        // The DTO is encoded while its signature is still empty, so the signed data never includes
        // the signature itself. The result is then copied into a new instance.
        this.copy(
            signature = signatureGenerator(
                json.encodeToJsonElement(this),
                session.ephemeralKey
            )
        )
    }


}
