/*
 * Successful 3DS challenge outcome, holding the transaction's id and status strings.
 */
package co.evvalio.android_sdk.domain.three_ds.model

data class ChallengeSuccess(
    val transactionId: String,
    val transactionStatus: String
) : ChallengeResultDO()
