/*
 * A Flow that collects the wrapped MutableStateFlow through a MutableStateIntentCollector. That
 * collector receives both the downstream collector and the PhotoViewModel, so each value can be
 * handled with the view model in reach.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MutableStateIntentFlow implements Flow {
    public final PhotoViewModel viewModel;
    public final Flow upstream;

    public MutableStateIntentFlow(MutableStateFlow mutableStateFlow, PhotoViewModel photoViewModel) {
        this.upstream = mutableStateFlow;
        this.viewModel = photoViewModel;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new MutableStateIntentCollector(flowCollector, this.viewModel), continuation);
        // Passes the suspension marker through unchanged; any other return value becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
