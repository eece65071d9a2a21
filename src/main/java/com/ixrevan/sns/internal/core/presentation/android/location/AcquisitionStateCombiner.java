package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Pairs the view's lifecycle state with the acquisition phase. It never suspends, so the
 * continuation is not used.
 */
public final class AcquisitionStateCombiner implements Function3<Object, Object, Continuation<? super Pair<Object, Object>>, Object> {
    public final Continuation continuation;

    public AcquisitionStateCombiner(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object lifecycleState, Object phase, Continuation<? super Pair<Object, Object>> continuation) {
        return new Pair<>(lifecycleState, phase);
    }
}
