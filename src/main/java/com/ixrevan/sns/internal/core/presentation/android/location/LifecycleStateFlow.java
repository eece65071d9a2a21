package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * {@link Flow} adapter over the host lifecycle state flow; each upstream value is
 * passed through a {@link LifecycleStateCollector} before reaching the collector.
 */
public final class LifecycleStateFlow implements Flow {
    public final Flow upstream;

    public LifecycleStateFlow(StateFlow flow) {
        upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // If the upstream suspends, the suspension marker must go back unchanged so the caller's
        // coroutine is resumed later.
        Object result = upstream.collect(new LifecycleStateCollector(collector), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // Otherwise collection ended without suspending, and collect reports that as Unit.
        return Unit.INSTANCE;
    }
}
