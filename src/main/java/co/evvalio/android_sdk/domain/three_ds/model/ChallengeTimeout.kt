package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Outcome of a timed-out challenge; there is only this one value.
 */
data object ChallengeTimeout : ChallengeResultDO()
