/*
 * Function1 that casts its argument to String and passes it to PhoneNumberFragment.ignoreText, so
 * every call returns Unit. The fragment's render passes an instance of it to applySpans.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.jvm.functions.Function1;

public final class UnitStringFunction implements Function1 {
    public UnitStringFunction() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return PhoneNumberFragment.ignoreText((String) o);
    }

    /**
     * The int argument is ignored; this constructor behaves the same as the no-argument one.
     */
    public UnitStringFunction(int i) {}
}
