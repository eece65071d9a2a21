/*
 * Wraps a StateFlow as a Flow whose collect routes every upstream value through a
 * BooleanMappingCollector that wraps the caller's collector.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ExitConfirmationFlow implements Flow {
    public final Flow upstream;

    public ExitConfirmationFlow(StateFlow stateFlow) {
        this.upstream = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.upstream;
        Object result = flow.collect(new BooleanMappingCollector(flowCollector), continuation);
        // When the upstream collect suspends, the COROUTINE_SUSPENDED marker has to be returned
        // unchanged so the coroutine resumes later; any other result means collection finished,
        // and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
