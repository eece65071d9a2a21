package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Outcome of a cancelled challenge; there is only this one value.
 */
data object ChallengeCancelled : ChallengeResultDO()
