package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Shows the location-settings dialog when a check is requested. It never suspends, so the
 * continuation is not used.
 */
public final class ServicePhaseCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final LocationSettingsDialog feature;
    public final Continuation continuation;

    public ServicePhaseCollector(LocationSettingsDialog feature, Continuation continuation) {
        this.feature = feature;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object phase, Continuation<? super Unit> continuation) {
        if (phase == LocationServiceController.Phase.CheckRequested) {
            feature.requestShowDialog();
        }
        return Unit.INSTANCE;
    }
}
