/*
 * Routes one repository result for the liveness session. Terminal results become an outbound event
 * on the owner's result state holder, and then every result is handed to the owner's current
 * phase. Because the emit comes first, listeners see the terminal event before the phase reacts to
 * it.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.network.prooface.CancelledResult
import com.ixrevan.sns.internal.features.data.network.prooface.ErrorResult
import com.ixrevan.sns.internal.features.data.network.prooface.FinishedResult
import com.ixrevan.sns.internal.features.data.network.prooface.InfoResult
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.data.network.prooface.PendingResult
import com.ixrevan.sns.internal.features.data.network.prooface.ProgressResult
import com.ixrevan.sns.internal.features.data.network.prooface.StartedResult
import com.ixrevan.sns.internal.features.data.network.prooface.StatusResult

internal class ResultDispatchLambda(
    private val owner: LivenessSessionHandler,
    private val result: LivenessRepositoryResult
) {
    suspend operator fun invoke() {
        val holder = owner.resultStateHolder
        // Only finished, error and cancelled results map to an event, and the other five cases
        // yield null; used as an expression, this when must stay exhaustive.
        val outbound = when (result) {
            is FinishedResult -> Finished3d(result)
            is ErrorResult -> Error3d(result.error)
            CancelledResult -> Cancelled3d
            is StartedResult -> null
            is ProgressResult -> null
            is StatusResult -> null
            is InfoResult -> null
            PendingResult -> null
        }
        outbound?.let { holder.events.emit(it) }
        // This runs even when nothing was emitted, so the phase also receives started, progress,
        // status, info and pending results.
        owner.phase.processResult(result)
    }
}
