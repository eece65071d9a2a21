/*
 * Wraps a MutableSharedFlow so that each emission passes through a PairedFlowCollector built from
 * the caller's collector and a SegmentSender.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PairedFlow implements Flow {
    public final Flow flow;

    public final SegmentSender transformer;

    public PairedFlow(MutableSharedFlow flow, SegmentSender segmentSender) {
        this.flow = flow;
        this.transformer = segmentSender;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A shared flow never completes, so this collect returns only when the collecting
        // coroutine is cancelled or fails.
        Object collect = this.flow.collect(new PairedFlowCollector(flowCollector, this.transformer), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
