/*
 * Flow that collects its source through a PrefixedFlowCollector. That collector wraps the
 * downstream collector together with the prefix string given to the constructor.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PrefixedStateFlow implements Flow {

    public final Flow source;

    public final String prefix;

    public PrefixedStateFlow(Flow source, String prefix) {
        this.source = source;
        this.prefix = prefix;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each item of source passes through the wrapping collector before reaching flowCollector.
        Object result = source.collect(new PrefixedFlowCollector(flowCollector, prefix), continuation);
        // A COROUTINE_SUSPENDED result is passed up so the caller suspends; any other result means
        // collection finished and is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
