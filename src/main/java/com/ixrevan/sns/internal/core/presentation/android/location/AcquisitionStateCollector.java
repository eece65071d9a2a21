package com.ixrevan.sns.internal.core.presentation.android.location;

import androidx.lifecycle.Lifecycle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Starts an acquisition when the view is resumed while an AcquireLocation command is pending.
 * It never suspends, so the continuation is not used.
 */
public final class AcquisitionStateCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final LocationAcquisitionFeature feature;
    public final Continuation continuation;

    public AcquisitionStateCollector(LocationAcquisitionFeature feature, Continuation continuation) {
        this.feature = feature;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> continuation) {
        Pair pair = (Pair) value;
        Object state = pair.getFirst();
        Object phase = pair.getSecond();
        if (state == Lifecycle.State.RESUMED && phase instanceof AcquireLocation) {
            LocationAcquisitionFeature.acquireLocation(feature, ((AcquireLocation) phase).freshness);
        }
        return Unit.INSTANCE;
    }
}
