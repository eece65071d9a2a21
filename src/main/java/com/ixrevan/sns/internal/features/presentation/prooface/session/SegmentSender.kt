/*
 * Throttles camera frames into debug segment uploads and counts the ones that succeed.
 * enqueueSegment accepts a bitmap only when nothing is pending and the cooldown has passed, then
 * emits a request from a launched coroutine. The pipeline built in init sends each request on a
 * single-thread dispatcher, drops results while paused or unsuccessful, and keeps a running
 * success count.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.util.Size
import com.ixrevan.sns.internal.core.common.TimeProvider
import com.ixrevan.sns.internal.features.data.model.prooface.SessionSettings
import com.ixrevan.sns.internal.features.data.network.prooface.SegmentApi
import com.ixrevan.sns.internal.features.presentation.prooface.utils.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
internal class SegmentSender(
    private val scope: CoroutineScope,
    private val uploadConfig: TimeProvider,
    private val segmentApi: SegmentApi,
    private val encoder: SegmentEncoder,
    private val sessionSettings: SessionSettings,
    private val maxQueueSize: Int
) {
    private var pendingCount = 0
    private var retryDelay = 0L
    private var isPaused = false

    /**
     * The first enqueue is refused until 100 ms after construction, and each accepted frame moves
     * this 8000 ms ahead.
     */
    private var nextAllowedTime = System.currentTimeMillis() + 100L

    private val segmentRequests = MutableSharedFlow<SegmentRequest>()

    private val trigger = MutableSharedFlow<Long>()
    /**
     * transformLatest cancels a running delay when a new value arrives. For example, 500 at t=0
     * and then 300 at t=200 keep busy true until t=500.
     */
    private val busy: StateFlow<Boolean> = trigger.transformLatest { busyMillis ->
        emit(true)
        delay(busyMillis)
        emit(false)
    }.stateIn(scope, SharingStarted.Eagerly, false)

    private val segmentCount: StateFlow<Int>

    init {
        // Segments are sent one at a time
        val dispatcher = Dispatchers.Default.limitedParallelism(1)
        // map sits upstream of flowOn, so sendSegment runs on the single-thread dispatcher while
        // the filters and scan run in the scope's context. scan emits its seed 0 first.
        segmentCount = segmentRequests
            .map { request -> request.sendSegment(segmentApi, encoder) }
            .flowOn(dispatcher)
            .filter { !isPaused }
            .filter { it }
            .scan(0) { s, _ -> s + 1 }
            .stateIn(scope, SharingStarted.Eagerly, 0)
    }

    fun enqueueSegment(bitmap: Bitmap): Boolean {
        if (pendingCount > 0) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        // The call returns false inside the cooldown window; for example, acceptance at t=10000
        // refuses frames until t=18000.
        return if (currentTime < nextAllowedTime) {
            false
        } else {
            val imageSize = Size(bitmap.width, bitmap.height)
            logDebug("SegmentSender: enqueueSegment")
            scope.launch {
                segmentRequests.emit(
                    SegmentRequest(
                        bitmap,
                        imageSize,
                        "NOT_ALIGNED",
                        sendDebugImage = true
                    )
                )
            }
            logDebug("SegmentSender: debug segment enqueued")
            // The emit is asynchronous, so the caller gets true before the request reaches the
            // pipeline.
            nextAllowedTime = currentTime + 8000L
            true
        }
    }
}
