/*
 * A Flow that collects the wrapped StateFlow through a StateFlowAdapterCollector, which wraps the
 * downstream collector so each upstream value passes through it first.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowAdapter implements Flow {
    public final Flow upstream;

    public StateFlowAdapter(StateFlow stateFlow) {
        this.upstream = stateFlow;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new StateFlowAdapterCollector(flowCollector), continuation);
        // Returns the suspension marker unchanged so the caller suspends; any other result is
        // reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
