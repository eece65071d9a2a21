/*
 * Carries a single flag saying whether a warning should abort the flow.
 */
package co.evvalio.android_sdk.domain.three_ds.model

data class WarningVerificationResultDO(
    val shouldAbort: Boolean
)
