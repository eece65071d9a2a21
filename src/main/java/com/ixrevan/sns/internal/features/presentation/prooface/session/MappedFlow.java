/*
 * Wraps a Flow so that each upstream value passes through a SegmentFlowCollector built from the
 * caller's collector and a SegmentSender.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

 public final class MappedFlow implements Flow {
    public final Flow flow;

    public final SegmentSender transformer;

    public MappedFlow(Flow flow, SegmentSender segmentSender) {
        this.flow = flow;
        this.transformer = segmentSender;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(new SegmentFlowCollector(flowCollector, this.transformer), continuation);
        // COROUTINE_SUSPENDED is passed through so that suspension propagates; a completed
        // collection reports Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
