/*
 * Supplies MrtdStateDefaults.defaultState() as a no-argument Kotlin function and calls it again on
 * every invoke; both constructors do nothing.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.jvm.functions.Function0;

public final class DefaultStateProvider implements Function0 {
    public DefaultStateProvider() {}

    @Override
    public final Object invoke() {
        return MrtdStateDefaults.defaultState();
    }

    public DefaultStateProvider(int i) {}
}
