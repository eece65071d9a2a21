/*
 * A Flow that collects an upstream flow through a TextPairCollector. The collector gets the
 * downstream collector and two fixed texts captured at construction, so each upstream value is
 * handled together with both texts.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TextPairFlow implements Flow {
    public final CharSequence firstText;
    public final CharSequence secondText;
    public final Flow upstream;

    public TextPairFlow(Flow flow, String firstText, String secondText) {
        this.upstream = flow;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new TextPairCollector(flowCollector, this.firstText, this.secondText), continuation);
        // Returns the suspension marker when collection suspends, and Unit otherwise.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
