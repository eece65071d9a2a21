package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.network.prooface.FinishedResult
import com.ixrevan.sns.internal.features.presentation.prooface.LivenessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** The state of a session phase that has not started yet. */
enum class LivenessState { IDLE }

/** The state the session initializer starts in. */
internal val Idle: LivenessState get() = LivenessState.IDLE

/** The state the handler shows before the first phase publishes one. */
internal val LivenessInitial: LivenessState get() = LivenessState.IDLE

/** How a liveness session ended. */
internal sealed interface SessionOutcome

/** The server finished the session; answer is its final answer. */
internal data class SessionSuccess(val answer: String?) : SessionOutcome

internal data object SessionCancelled : SessionOutcome

internal data class SessionFailure(val error: Throwable) : SessionOutcome

/** Thrown to abort a session; the session then ends as cancelled. */
internal class SessionAbortException(message: String = "Liveness session aborted") : Exception(message)

/** The outcome of the session's init phase. */
internal sealed interface InitResult

/** The server did not open a usable session. */
internal data object InitNone : InitResult

internal data class InitSuccess(val params: SessionParams) : InitResult

/** Events sent to the screen when the server ends the session. */
internal data class Finished3d(val result: FinishedResult) : LivenessEvent

internal data class Error3d(val error: Throwable) : LivenessEvent

internal data object Cancelled3d : LivenessEvent

/**
 * Holds the session's outcome: null until the server ends the session. Every event sent to
 * [events] becomes the outcome.
 */
internal class ResultHolder {
    val flow = MutableStateFlow<SessionOutcome?>(null)

    val events = FlowCollector<LivenessEvent> { event ->
        flow.value = when (event) {
            is Finished3d -> SessionSuccess(event.result.answer)
            is Error3d -> SessionFailure(event.error)
            else -> SessionCancelled
        }
    }
}

/** A state published by a session phase. */
internal interface SessionState

/** Where the server is with the session. */
enum class SessionStatus { STARTED, PROCESSING, FINISHING }

/** A step of the session run as a block. */
internal typealias SessionBlock = suspend () -> Any?
