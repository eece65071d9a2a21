/*
 * Public form of one warning, carried in Failed.SecurityViolation.
 */
package co.evvalio.android_sdk

data class PBLWarning(
    val code: String,
    val message: String
)
