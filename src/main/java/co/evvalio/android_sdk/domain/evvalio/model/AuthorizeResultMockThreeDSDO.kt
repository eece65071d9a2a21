package co.evvalio.android_sdk.domain.evvalio.model

import kotlinx.serialization.json.JsonElement

/**
 * 3DS outcome holding transaction params and the raw JSON process response, without the
 * authorizeParams string that AuthorizeResultRequiresThreeDSDO carries.
 */
data class AuthorizeResultMockThreeDSDO(
    val params: ThreeDSTransactionParamsDO,
    val processResponse: JsonElement
) : AuthorizeResultDO()
