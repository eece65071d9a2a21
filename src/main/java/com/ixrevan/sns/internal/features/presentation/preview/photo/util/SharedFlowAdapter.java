/*
 * Exposes a SharedFlow as a plain Flow, passing each collected value through a
 * FlowCollectorWrapper around the caller's collector.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class SharedFlowAdapter implements Flow {

    public final Flow flow;

    public SharedFlowAdapter(SharedFlow sharedFlow) {
        this.flow = sharedFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.flow.collect(new FlowCollectorWrapper(flowCollector), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so that suspension propagates; any other
        // result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
