package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback handed on by ReflectiveFlowProvider: it reads the options again.
 */
public final class ReflectiveFlowCallback implements Function0<Unit> {
    private final ReflectiveFlowProvider provider;

    public ReflectiveFlowCallback(ReflectiveFlowProvider provider) {
        this.provider = provider;
    }

    @Override
    public Unit invoke() {
        provider.fetch();
        return Unit.INSTANCE;
    }
}
