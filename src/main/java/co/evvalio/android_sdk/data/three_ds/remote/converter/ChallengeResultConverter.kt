/*
 * Turns the outcome of a 3-D Secure challenge into a flat JSON object whose values are all
 * strings. The when maps the cancelled, error, success and timeout outcomes to string maps,
 * sending the three failure cases through errorMap, and toJsonElement encodes the chosen map.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter

import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeTimeout
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

class ChallengeResultConverter @Inject constructor() {
    fun convert(challengeResultDO: ChallengeResultDO): JsonElement =
        when (challengeResultDO) {
            // Cancelled and timeout are matched by equality, not by type, and get fixed codes,
            // while the error branch passes the caller's code and message through unchanged.
            ChallengeCancelled -> {
                errorMap(
                    reason = "105003",
                    reasonMessage = "Customer canceled challenge request",
                    authenticationStatus = "N",
                )
            }

            is ChallengeError -> {
                errorMap(
                    reason = challengeResultDO.errorCode,
                    reasonMessage = challengeResultDO.errorMessage,
                    authenticationStatus = "ERROR",
                )
            }

            is ChallengeSuccess -> {
                // Success yields only the status and the transaction id, with no reason keys, yet
                // like every other branch it still sets authentication_status.
                mapOf(
                    "authentication_status" to challengeResultDO.transactionStatus,
                    "sdkTransID" to challengeResultDO.transactionId,
                )
            }

            ChallengeTimeout -> {
                errorMap(
                    reason = "408",
                    reasonMessage = "Challenge request timed out",
                    authenticationStatus = "ERROR",
                )
            }
        }.toJsonElement()

    /**
     * The three failure branches share these key names, so renaming one here changes it for all of
     * them.
     */
    private fun errorMap(reason: String, reasonMessage: String, authenticationStatus: String) = mapOf(
        "transactionStatusReason" to reason,
        "transactionStatusReasonMessage" to reasonMessage,
        "authentication_status" to authenticationStatus,
    )

    private fun Map<String, String>.toJsonElement(): JsonElement = Json.encodeToJsonElement(this)
}
