/*
 * Wraps a MappedFlow so that its output reaches the caller through a MappedProgressFlowCollector.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedProgressFlow implements Flow {
    public final MappedFlow source;

    public MappedProgressFlow(MappedFlow mappedFlow) {
        this.source = mappedFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // This collects the MappedFlow, so values pass through its SegmentFlowCollector before
        // this collector sees them.
        Object collect = this.source.collect(new MappedProgressFlowCollector(flowCollector), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
