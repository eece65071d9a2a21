/*
 * Builds the signed body of the 3-D Secure callback request. The overload that takes a challenge
 * result merges that outcome, converted by ChallengeResultConverter, into the caller's JSON and
 * then hands off to the other overload. That overload adds the timestamp, transaction id and
 * client IP, signs the unsigned object with the session's ephemeral key through the caller's sign
 * function, and stores the signature under security. Both overloads need result to be a JSON
 * object, since jsonObject throws otherwise.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter

import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class ThreeDSCallbackRequestConverter @Inject constructor(
    private val challengeResultConverter: ChallengeResultConverter,
) {
    fun convert(
        result: JsonElement,
        challengeResult: ChallengeResultDO,
        params: ThreeDSTransactionParamsDO,
        session: Session,
        ipAddress: String,
        sign: (data: JsonElement, key: String) -> String,
    ): JsonElement {
        val r = result.jsonObject
        val camList = challengeResultConverter.convert(challengeResult).jsonObject

        val content: JsonElement =
            r.toMutableMap()
                .apply {
                    // putAll runs after the copy, so on a key clash the challenge outcome wins;
                    // for example, an authentication_status already present in result is replaced.
                    putAll(camList)
                }.let {
                    Json.encodeToJsonElement<Map<String, JsonElement>>(it)
                }

        return convert(
            result = content,
            params = params,
            session = session,
            ipAddress = ipAddress,
            sign = sign,
        )
    }

    fun convert(
        result: JsonElement,
        params: ThreeDSTransactionParamsDO,
        session: Session,
        ipAddress: String,
        sign: (data: JsonElement, key: String) -> String,
    ): JsonElement {
        val unsignedContent = result.jsonObject.toMutableMap()
        // These are written after the caller's fields, so they override any keys of the same name
        // that came in with result.
        unsignedContent["timestamp"] = JsonPrimitive(params.timestamp.toString())
        unsignedContent["transactionid"] = JsonPrimitive(params.transactionId)
        unsignedContent["customerIP"] = JsonPrimitive(ipAddress)

        val unsignedRequest = Json.encodeToJsonElement<Map<String, JsonElement>>(unsignedContent)
        // The signature covers every field except security, which is added only afterwards, so
        // nothing may change the content once it is signed.
        val signature = sign.invoke(unsignedRequest, session.ephemeralKey)

        val signedContent = unsignedRequest.jsonObject.toMutableMap()
        signedContent["security"] = JsonPrimitive(signature)

        return Json.encodeToJsonElement<Map<String, JsonElement>>(signedContent)
    }
}
