/*
 * A Flow that collects the wrapped StateFlow through a StateIntentMapCollector holding the
 * downstream collector and the PhotoViewModel, so each value can be handled with the view model in
 * reach.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateIntentMapFlow implements Flow {
    public final PhotoViewModel viewModel;
    public final Flow upstream;

    public StateIntentMapFlow(StateFlow stateFlow, PhotoViewModel photoViewModel) {
        this.upstream = stateFlow;
        this.viewModel = photoViewModel;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new StateIntentMapCollector(flowCollector, this.viewModel), continuation);
        // Keeps the suspension marker so the caller suspends; otherwise returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
