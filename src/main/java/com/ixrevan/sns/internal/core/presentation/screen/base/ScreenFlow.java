/*
 * Turns a VerificationFlowSource into a kotlinx Flow by collecting the source through a
 * FlowCollectorAdapter that wraps the downstream collector.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationFlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class ScreenFlow implements Flow {

    @NotNull
    public final VerificationFlowSource source;

    public ScreenFlow(@NotNull VerificationFlowSource verificationFlowSource) {
        this.source = verificationFlowSource;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        Object collect = this.source.collect(new FlowCollectorAdapter(flowCollector), continuation);
        // Following the coroutine calling convention, the suspension marker is passed up unchanged
        // so the caller suspends, and any completed result is reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
