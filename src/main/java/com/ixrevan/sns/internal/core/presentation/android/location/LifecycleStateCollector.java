package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each lifecycle state of the view on to the downstream collector.
 */
public final class LifecycleStateCollector implements FlowCollector {
    public final FlowCollector downstream;

    public LifecycleStateCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
