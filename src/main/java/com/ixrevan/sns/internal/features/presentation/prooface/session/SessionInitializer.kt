/*
 * Acts as the session phase that waits for the server handshake. Results passed to processResult
 * are re-emitted on eventFlow, and initSession waits on that flow for a started result, validates
 * it, and then waits for a progress result. It returns InitSuccess with the session parameters
 * only when both results arrive in time and the started data is complete; in every other case it
 * returns InitNone.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.data.network.prooface.ProgressResult
import com.ixrevan.sns.internal.features.data.network.prooface.StartedResult
import com.ixrevan.sns.internal.features.presentation.prooface.utils.logDebug
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class SessionInitializer : LivenessSession {

    override val state: Flow<Any>
        get() = stateFlow

    val stateFlow: MutableStateFlow<Any> = MutableStateFlow(Idle)
    /**
     * This flow has no replay or buffer, so results emitted while initSession is not collecting
     * are dropped, and while it is collecting processResult suspends until the value is taken.
     */
    val eventFlow: MutableSharedFlow<LivenessRepositoryResult> = MutableSharedFlow()

    override fun checkFrame(image: ImageProxy, roi: RectF, fillWindowRatio: Float): Boolean = false

    override suspend fun processResult(result: LivenessRepositoryResult) {
        eventFlow.emit(result)
    }

    suspend fun initSession(): InitResult {
        var result: InitResult = InitNone

        // Each wait gets its own 120 s timeout, so the whole init can take up to about 240 s.
        val startedEvent = withTimeoutOrNull(initTimeout) {
            eventFlow.filterIsInstance<StartedResult>().first()
        }
        if (startedEvent != null) {
            val session = startedEvent.data
            if (session == null) {
                logDebug("Init phase: session not received")
            } else {
                // Fragment counts that are zero, negative or missing become null, and init fails.
                val fragments = session.requiredFragments?.takeIf { it.toInt() > 0 }
                val sessionKey = session.sessionKey
                // Calibration is enabled when the flag is false or null.
                val enableCalibration = session.calibrationDisabled != true
                if (fragments == null) {
                    logDebug("Init phase: illegal requiredFragments: ${session.requiredFragments}")
                } else if (sessionKey == null) {
                    logDebug("Init phase: sessionKey not received")
                } else {
                    val progressEvent = withTimeoutOrNull(initTimeout) {
                        eventFlow.filterIsInstance<ProgressResult>().first()
                    }
                    if (progressEvent != null) {
                        var answer: AnswerType? = null
                        // Answer values with no matching AnswerType become Error; the answer is
                        // only logged and never changes the result.
                        progressEvent.data?.answer?.let { answerType ->
                            answer = enumValues<AnswerType>().firstOrNull { it.value == answerType }
                                ?: AnswerType.Error
                        }
                        logDebug("Init phase: session.answer: $answer")
                        val params = SessionParams(sessionKey, enableCalibration, fragments)
                        logDebug("Init phase: finished: $params")
                        result = InitSuccess(params)
                    } else {
                        logDebug("Init phase: OnProgress event timeout: $initTimeout")
                    }
                }
            }
        } else {
            logDebug("Init phase: OnStarted event timeout: $initTimeout")
        }
        // A timeout or a missing field leaves InitNone; the cause is only logged.
        return result
    }

    companion object {
        private val initTimeout = 120.toDuration(DurationUnit.SECONDS)
    }
}
