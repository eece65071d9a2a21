/*
 * Flow that collects a PhoneStateFlow through a PhoneAttemptCollector wrapping the downstream
 * collector. Items from the host state therefore pass through HostStateFlow, then PhoneStateFlow,
 * then this flow.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneAttemptFlow implements Flow {

    public final PhoneStateFlow phoneFlow;

    public PhoneAttemptFlow(PhoneStateFlow flow) {
        this.phoneFlow = flow;
    }

    // Implementation of kotlinx.coroutines.flow.Flow
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Collection of phoneFlow starts only when this flow is collected; nothing is read
        // earlier.
        Object result = phoneFlow.collect(new PhoneAttemptCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED is forwarded so the caller suspends; a finished collect is reported
        // as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
