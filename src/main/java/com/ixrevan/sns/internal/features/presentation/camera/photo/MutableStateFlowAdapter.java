/*
 * A Flow that collects the wrapped MutableStateFlow through a MutableStateFlowAdapterCollector.
 * That collector wraps the downstream collector, so each upstream value passes through it first.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MutableStateFlowAdapter implements Flow {
    public final Flow upstream;

    public MutableStateFlowAdapter(MutableStateFlow mutableStateFlow) {
        this.upstream = mutableStateFlow;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new MutableStateFlowAdapterCollector(flowCollector), continuation);
        // Returns the suspension marker as is so the caller suspends; any other outcome is
        // reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
