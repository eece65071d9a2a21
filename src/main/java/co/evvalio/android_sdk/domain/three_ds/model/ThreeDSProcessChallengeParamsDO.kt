package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO

import kotlinx.serialization.json.JsonElement

/**
 * Parameters required to verify the outcome of a 3DS challenge.
 */
data class ThreeDSProcessChallengeParamsDO(
    val transactionParameters: ThreeDSTransactionParamsDO,
    val processResponse: JsonElement,
    val challengeResult: ChallengeResultDO
)
