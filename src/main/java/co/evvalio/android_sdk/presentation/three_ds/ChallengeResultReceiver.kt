/*
 * Turns the 3DS SDK's challenge status callbacks into one ChallengeResultDO stream: each of the
 * five receiver methods maps its event to a single domain result and passes it to the onResult
 * function given at construction.
 */
package co.evvalio.android_sdk.presentation.three_ds

import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeTimeout

import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver
import com.alrovan.ipworks3ds.sdk.event.CompletionEvent
import com.alrovan.ipworks3ds.sdk.event.ProtocolErrorEvent
import com.alrovan.ipworks3ds.sdk.event.RuntimeErrorEvent

class ChallengeResultReceiver(
    private val onResult: (ChallengeResultDO) -> Unit
) : ChallengeStatusReceiver {
    override fun cancelled() {
        onResult(ChallengeCancelled)
    }

    override fun completed(event: CompletionEvent?) {
        // A null event or missing field becomes an empty string, so ChallengeSuccess is still
        // reported, with a blank transaction ID or status.
        onResult(ChallengeSuccess(event?.sdkTransactionID ?: "", event?.transactionStatus ?: ""))
    }

    override fun protocolError(event: ProtocolErrorEvent?) {
        onResult(
            ChallengeError(
                event?.errorMessage?.errorCode ?: "", event?.errorMessage?.errorDescription ?: ""
            )
        )
    }

    override fun runtimeError(event: RuntimeErrorEvent?) {
        // Unlike protocolError, a missing runtime error code falls back to "NA" rather than an
        // empty string; the message still falls back to empty.
        onResult(ChallengeError(event?.errorCode ?: "NA", event?.errorMessage ?: ""))
    }

    override fun timedout() {
        onResult(ChallengeTimeout)
    }
}
