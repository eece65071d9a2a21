package co.evvalio.android_sdk.domain.evvalio.model

import kotlinx.serialization.json.JsonElement

/**
 * Outcome when 3DS is needed, bundling an authorizeParams string, the 3DS transaction params and
 * the raw JSON process response kept unparsed.
 */
data class AuthorizeResultRequiresThreeDSDO(
    val authorizeParams: String,
    val params: ThreeDSTransactionParamsDO,
    val processResponse: JsonElement
) : AuthorizeResultDO()
