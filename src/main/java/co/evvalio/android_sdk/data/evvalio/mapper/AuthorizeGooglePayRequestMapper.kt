/*
 * Builds the signed Google Pay authorization request from the wallet token and the session id.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.AuthorizeGooglePayRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class AuthorizeGooglePayRequestMapper @Inject constructor() {

    fun map(
        params: AuthorizeGooglePayParamsDO,
        session: Session,
        signatureGenerator: (JsonElement, String) -> String,
    ): AuthorizeGooglePayRequestDto {
        val rawDto = AuthorizeGooglePayRequestDto(
            token = params.token,
            session = session.sessionId,
            signature = "",
        )
        // The JSON passed to the generator comes from the DTO before its signature is set, with
        // the session's ephemeral key as the second argument; the returned copy differs only in
        // its signature.
        val signature = signatureGenerator(
            Json.encodeToJsonElement(AuthorizeGooglePayRequestDto.serializer(), rawDto),
            session.ephemeralKey
        )

        return rawDto.copy(signature = signature)
    }
}
