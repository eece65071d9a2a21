package com.ixrevan.sns.internal.features.data.repository.socket;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Converts each internal socket state with the converter and emits the public connection state.
 * Values that are not socket states are passed on unchanged.
 */
public final class ConnectionStateCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final ConnectionStateConverter converter;

    public ConnectionStateCollector(FlowCollector downstream, ConnectionStateConverter converter) {
        this.downstream = downstream;
        this.converter = converter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object converted = value instanceof WebSocketState
                ? converter.convert((WebSocketState) value)
                : value;
        return downstream.emit(converted, continuation);
    }
}
