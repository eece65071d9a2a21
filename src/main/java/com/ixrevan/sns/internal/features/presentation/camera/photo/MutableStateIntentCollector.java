package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each state of the photo screen on to the downstream collector. The view model is kept
 * for the collectors that need it.
 */
public final class MutableStateIntentCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final PhotoViewModel viewModel;

    public MutableStateIntentCollector(FlowCollector downstream, PhotoViewModel viewModel) {
        this.downstream = downstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
