/*
 * Immutable holder of the user id, session id and ephemeral key strings.
 */
package co.evvalio.android_sdk.domain.common

data class Session (
    val userId: String,
    val sessionId: String,
    val ephemeralKey: String
)
