package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.model.prooface.FaceSessionResult
import com.ixrevan.sns.internal.features.data.network.prooface.FinishedResult
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.data.network.prooface.ProgressResult
import com.ixrevan.sns.internal.features.data.network.prooface.StatusResult
import com.ixrevan.sns.internal.features.presentation.prooface.utils.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.takeWhile

/** Follows the states of the processing phase and notes a slow connection. */
internal class RunnerStateListener(private val slowAfterMillis: Long = 10_000L) {
    private val startedAt = System.currentTimeMillis()
    var lastState: SessionState? = null
        private set

    val slowConnection: Boolean
        get() = System.currentTimeMillis() - startedAt > slowAfterMillis

    fun onState(state: SessionState) {
        lastState = state
        logDebug("SessionRunner: state $state")
    }
}

/** Keeps the last accepted frame of the processing phase for the completed screen. */
internal class ConcatHelper {
    private var last: Bitmap? = null
    var count = 0
        private set

    fun add(frame: Bitmap) {
        last = frame
        count++
    }

    /** A blurred copy of the last frame, or null when no frame was accepted. */
    fun blurredImage(): Bitmap? = last?.let { frame ->
        val small = Bitmap.createScaledBitmap(frame, (frame.width / 16).coerceAtLeast(1), (frame.height / 16).coerceAtLeast(1), true)
        Bitmap.createScaledBitmap(small, frame.width, frame.height, true)
    }
}

/**
 * The client-side processing phase: takes frames from [frames] until the session's required
 * number of fragments has been collected, while following the server's progress.
 */
internal class SessionRunner(
    private val scope: CoroutineScope,
    private val params: SessionParams,
    private val frames: Flow<*>,
    private val listener: RunnerStateListener,
    private val concat: ConcatHelper,
) : LivenessSession {

    private val stateFlow = MutableStateFlow<Any>(InProgressState(SessionStatus.STARTED, AnswerType.Yellow))
    override val state: Flow<Any> get() = stateFlow

    /** YELLOW (no final answer) until the server reports one. */
    private var lastAnswer: AnswerType = AnswerType.Yellow

    override fun checkFrame(imageProxy: ImageProxy, faceBoundingBox: RectF, faceDetectProbability: Float): Boolean =
        faceDetectProbability >= MIN_FACE_PROBABILITY && !faceBoundingBox.isEmpty

    override suspend fun processResult(result: LivenessRepositoryResult) {
        when (result) {
            is ProgressResult -> {
                lastAnswer = result.data?.answer?.let { answer ->
                    enumValues<AnswerType>().firstOrNull { it.value == answer } ?: AnswerType.Error
                } ?: lastAnswer
                publish(InProgressState(SessionStatus.PROCESSING, lastAnswer))
            }
            is StatusResult -> publish(InProgressState(SessionStatus.PROCESSING, lastAnswer))
            is FinishedResult -> publish(InProgressState(SessionStatus.FINISHING, lastAnswer))
            else -> Unit
        }
    }

    /** Collects the required frames; completed is false when the frames ran out first. */
    suspend fun run(): FaceSessionResult {
        logDebug("SessionRunner: started, ${params.requiredFragments} fragments required")
        frames.takeWhile { frame ->
            if (frame is Bitmap) concat.add(frame)
            concat.count < params.requiredFragments
        }.collect { }
        val completed = concat.count >= params.requiredFragments
        publish(CompletedState(concat.blurredImage(), listener.slowConnection))
        logDebug("SessionRunner: finished, completed=$completed")
        return FaceSessionResult(completed, params.requiredFragments)
    }

    private fun publish(state: SessionState) {
        listener.onState(state)
        stateFlow.value = state
    }

    private companion object {
        const val MIN_FACE_PROBABILITY = 0.5f
    }
}
