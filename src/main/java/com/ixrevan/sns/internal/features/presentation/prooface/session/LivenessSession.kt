package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import kotlinx.coroutines.flow.Flow

/**
 * One phase of a liveness session: it judges camera frames, takes the server's results and
 * publishes its state.
 */
interface LivenessSession {
    fun checkFrame(imageProxy: ImageProxy, faceBoundingBox: RectF, faceDetectProbability: Float): Boolean

    val state: Flow<Any>

    suspend fun processResult(result: LivenessRepositoryResult)
}
