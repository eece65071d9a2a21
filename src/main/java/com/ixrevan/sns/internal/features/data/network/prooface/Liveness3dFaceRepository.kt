package com.ixrevan.sns.internal.features.data.network.prooface

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.Serializable

/**
 * The liveness server's messages of a 3D face session. The transport hands every message to
 * [publish]; the session handler listens with [subscribe].
 */
class Liveness3dFaceRepository {

    /** One message of the liveness server. */
    sealed interface LivenessRepositoryResult

    private val listeners = CopyOnWriteArrayList<(LivenessRepositoryResult) -> Unit>()

    fun subscribe(listener: (LivenessRepositoryResult) -> Unit) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: (LivenessRepositoryResult) -> Unit) {
        listeners.remove(listener)
    }

    /** Delivers a message to every listener, in the order they subscribed. */
    fun publish(result: LivenessRepositoryResult) {
        listeners.forEach { it(result) }
    }
}

/** The session the server opened: its key and how many face fragments it wants. */
@Serializable
data class LivenessSessionInfo(
    val sessionKey: String? = null,
    val requiredFragments: Int? = null,
    val calibrationDisabled: Boolean? = null,
)

/** The server's progress report: its current answer (GREEN, RED, ...) if any. */
@Serializable
data class LivenessProgressInfo(
    val answer: String? = null,
    val status: String? = null,
)

data class StartedResult(val data: LivenessSessionInfo?) : Liveness3dFaceRepository.LivenessRepositoryResult

data class ProgressResult(val data: LivenessProgressInfo?) : Liveness3dFaceRepository.LivenessRepositoryResult

data class StatusResult(val status: String?) : Liveness3dFaceRepository.LivenessRepositoryResult

data class InfoResult(val message: String?) : Liveness3dFaceRepository.LivenessRepositoryResult

/** The session is over; answer is the server's final answer. */
data class FinishedResult(val answer: String?) : Liveness3dFaceRepository.LivenessRepositoryResult

data class ErrorResult(val error: Throwable) : Liveness3dFaceRepository.LivenessRepositoryResult

data object CancelledResult : Liveness3dFaceRepository.LivenessRepositoryResult

data object PendingResult : Liveness3dFaceRepository.LivenessRepositoryResult
