/*
 * Wraps an upstream flow so that each collection passes upstream values to a
 * ConnectionStateCollector built from the downstream collector and the given converter. Each call
 * to collect starts a new collection of the upstream.
 */
package com.ixrevan.sns.internal.features.data.repository.socket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectionStateFlow implements Flow {

    public final Flow upstream;

    public final ConnectionStateConverter converter;

    public ConnectionStateFlow(Flow flow, ConnectionStateConverter connectionStateConverter) {
        this.upstream = flow;
        this.converter = connectionStateConverter;
    }

    @Override // kotlinx.coroutines.flow.Flow
    @Nullable
    public final Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        Object result = this.upstream.collect(new ConnectionStateCollector(flowCollector, this.converter), continuation);
        // The suspension marker is passed through so the caller's coroutine suspends; any other
        // completion value is replaced with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
