package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.presentation.prooface.FaceAnalyzer
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FaceAnalyzerWrapper
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ImageUtils
import com.ixrevan.sns.internal.features.presentation.prooface.utils.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Limits of the face step: how much of a frame the face must fill, how often frames are taken. */
data class FaceStepSettings(
    val minFaceRatio: Float = 0.2f,
    val minFaceProbability: Float = 0.5f,
    val frameIntervalMillis: Long = 300L,
)

/**
 * The face verification phase: frames whose face is aligned are handed to the segment sender,
 * until the server ends the session (the handler then cancels this step) or the frames run out.
 */
internal class FaceStep(
    private val scope: CoroutineScope,
    private val imageUtils: ImageUtils,
    private val settings: FaceStepSettings,
    private val segmentSender: SegmentSender,
    private val analyzer: FaceAnalyzerWrapper,
    private val faceAnalyzer: FaceAnalyzer,
    private val frames: Flow<*>,
) : LivenessSession {

    private val stateFlow = MutableStateFlow<Any>(Progress(0f))
    override val state: Flow<Any> get() = stateFlow

    private var lastFrameAt = 0L
    private var sent = 0

    override fun checkFrame(imageProxy: ImageProxy, faceBoundingBox: RectF, faceDetectProbability: Float): Boolean {
        if (faceDetectProbability < settings.minFaceProbability) return false
        val area = imageProxy.width.toFloat() * imageProxy.height.toFloat()
        return area > 0f && faceBoundingBox.width() * faceBoundingBox.height() / area >= settings.minFaceRatio
    }

    override suspend fun processResult(result: LivenessRepositoryResult) = Unit

    /** Sends aligned frames for as long as frames arrive. */
    suspend fun pulseFace() {
        logDebug("FaceStep: started")
        frames.collect { frame ->
            val now = System.currentTimeMillis()
            if (now - lastFrameAt < settings.frameIntervalMillis) return@collect
            val bitmap = imageUtils.toBitmap(frame) ?: return@collect
            lastFrameAt = now
            if (analyzer.isAligned(bitmap, settings.minFaceRatio) && segmentSender.enqueueSegment(bitmap)) {
                sent++
                stateFlow.value = Progress(sent.toFloat())
            } else if (faceAnalyzer.findFace(bitmap) == null) {
                logDebug("FaceStep: no face in frame")
            }
        }
        logDebug("FaceStep: frames ended after $sent segments")
    }
}
