package com.ixrevan.sns.internal.features.presentation.preview.photo.util;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each value of the shared flow on to the downstream collector.
 */
public final class FlowCollectorWrapper implements FlowCollector {
    public final FlowCollector downstream;

    public FlowCollectorWrapper(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
