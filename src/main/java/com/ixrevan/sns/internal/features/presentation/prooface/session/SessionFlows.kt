package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

/** A condition a frame must meet. */
interface Requirement

/** Hands bitmaps to the segment sender and emits whether each was accepted. */
internal class SegmentFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val sender: SegmentSender,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(if (value is Bitmap) sender.enqueueSegment(value) else value)
    }
}

/** Emits each frame paired with whether the segment sender accepted it. */
internal class PairedFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val sender: SegmentSender,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value to (value is Bitmap && sender.enqueueSegment(value)))
    }
}

/** Counts accepted segments and emits the count as progress. */
internal class MappedProgressFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    private var accepted = 0

    override suspend fun emit(value: Any?) {
        if (value == true) {
            accepted++
            downstream.emit(Progress(accepted.toFloat()))
        }
    }
}
