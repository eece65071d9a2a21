/*
 * Builds signed ThreeDSAuthenticationParametersRequestDto bodies. Each map fills the DTO with an
 * empty security value and serializes it to JSON with kotlinx.serialization. It then passes that
 * JSON and session.ephemeralKey to the supplied signature function and returns a copy carrying the
 * result as security.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import androidx.compose.runtime.internal.StabilityInferred
import co.evvalio.android_sdk.data.three_ds.model.ThreeDSAuthenticationParametersRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

@StabilityInferred(parameters = 1)
class ThreeDSAuthenticationRequestMapper @Inject constructor() {
    /**
     * The signature parameter matches the shape of
     * ThreeDSRequestSignatureGenerator.generateSignature.
     */
    fun map(
        requestParametersDO: ThreeDSAuthenticationRequestParametersDO,
        session: Session,
        signature: (JsonElement, String) -> String,
    ): ThreeDSAuthenticationParametersRequestDto {
        // timestamp is turned into a string here, so the signed JSON and the returned DTO hold the
        // same text.
        val requestPre = ThreeDSAuthenticationParametersRequestDto(
            sdkReferenceNumber = requestParametersDO.sdkReferenceNumber,
            sdkAppID = requestParametersDO.sdkAppID,
            authRequest = requestParametersDO.authRequest,
            transactionId = requestParametersDO.transactionId,
            sdkTransactionId = requestParametersDO.sdkTransactionId,
            timestamp = requestParametersDO.timestamp.toString(),
            security = "",
        )
        // The JSON comes from the unsigned DTO, so security is still empty in what gets signed.
        val jsonElement = Json.encodeToJsonElement(requestPre)
        return requestPre.copy(security = signature(jsonElement, session.ephemeralKey))
    }

    fun map(
        params: ThreeDSTransactionParamsDO,
        session: Session,
        signature: (JsonElement, String) -> String,
    ): ThreeDSAuthenticationParametersRequestDto {
        // Only transactionId, timestamp and security are set, and every other field takes the
        // DTO's default.
        val requestPre = ThreeDSAuthenticationParametersRequestDto(
            transactionId = params.transactionId,
            timestamp = params.timestamp.toString(),
            security = "",
        )
        val jsonElement = Json.encodeToJsonElement(requestPre)
        return requestPre.copy(security = signature(jsonElement, session.ephemeralKey))
    }
}
