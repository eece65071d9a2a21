/*
 * Function object that takes a list and returns it without its last element through
 * ScreenStack.dropLast. The int constructor argument is ignored.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DropLastFunction implements Function1 {
    public DropLastFunction() {
    }

    public DropLastFunction(int marker) {
    }

    @Override
    public final Object invoke(Object obj) {
        return ScreenStack.dropLast((List) obj);
    }
}
