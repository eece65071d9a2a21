package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Possible outcomes from performing a 3DS challenge.
 */
sealed class ChallengeResultDO
