package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import kotlinx.serialization.json.JsonElement

/**
 * Base class for the result of a 3-D Secure verification step.
 */
sealed class ThreeDSVerificationResultDO(
    val params: ThreeDSTransactionParamsDO,
    val processResponse: JsonElement
)
