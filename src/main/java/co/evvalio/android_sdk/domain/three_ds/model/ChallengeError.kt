/*
 * Failed 3DS challenge outcome, holding the returned error code and message.
 */
package co.evvalio.android_sdk.domain.three_ds.model

data class ChallengeError(
    val errorCode: String,
    val errorMessage: String
) : ChallengeResultDO()
