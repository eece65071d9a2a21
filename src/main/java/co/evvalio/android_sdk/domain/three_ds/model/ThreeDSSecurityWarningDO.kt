/*
 * Pairs a warning code with its message text as one immutable value.
 */
package co.evvalio.android_sdk.domain.three_ds.model

data class ThreeDSSecurityWarningDO(
    val code: String,
    val message: String
)
