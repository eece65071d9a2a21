/*
 * Flow that takes a HostStateFlow as its source and collects it through a PhoneStateCollector
 * wrapping the downstream collector. A PhoneAttemptFlow uses an instance of this class as its
 * source.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneStateFlow implements Flow {

    public final HostStateFlow source;

    public PhoneStateFlow(HostStateFlow hostStateFlow) {
        this.source = hostStateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Collecting this flow starts collection of the HostStateFlow, so the whole chain runs on
        // the caller's coroutine.
        Object result = source.collect(new PhoneStateCollector(flowCollector), continuation);
        // A suspended collect returns the marker so the caller suspends; a completed collect
        // returns Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
