/*
 * Wraps a Flow so that its values reach the caller through a FilteringCollector built around the
 * caller's collector.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowWrapper implements Flow {

    public final Flow flow;

    public StateFlowWrapper(Flow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new FilteringCollector(collector), continuation);
        // COROUTINE_SUSPENDED is returned as is so that suspension propagates; otherwise the
        // result is Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
