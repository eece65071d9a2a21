/*
 * Flow that collects its source through a HostStateCollector. That collector wraps the downstream
 * collector together with a PhoneFlowViewModel. PhoneStateFlow takes an instance of this class as
 * its own source.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class HostStateFlow implements Flow {

    public final Flow source;

    public final PhoneFlowViewModel viewModel;

    public HostStateFlow(Flow flow, PhoneFlowViewModel phoneFlowViewModel) {
        this.source = flow;
        this.viewModel = phoneFlowViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The view model is handed to the collector, so it is available while each source item is
        // handled.
        Object result = source.collect(new HostStateCollector(flowCollector, viewModel), continuation);
        // The suspension marker is returned as is so the caller suspends; otherwise completion is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
