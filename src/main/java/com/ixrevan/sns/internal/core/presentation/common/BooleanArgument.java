/*
 * Stores a boolean flag in a LifecycleComponent's fragment arguments and reads it back, so an
 * instance can act as a delegated property. Reads and writes both pass the key through
 * withUniqueId, so a value written by setValue is found by readArgument under the same transformed
 * key.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.reflect.KProperty;

public final class BooleanArgument {
    public final String key;
    public final boolean defaultValue;

    public BooleanArgument(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean readArgument(LifecycleComponent basePresenter) {
        String key = this.key;
        BaseBundle arguments = basePresenter.fragment.getArguments();
        boolean defaultValue = this.defaultValue;
        // With no arguments Bundle, or no entry under the key, the default is returned, and a read
        // never writes anything back.
        return arguments != null ? arguments.getBoolean(basePresenter.withUniqueId(key), defaultValue) : defaultValue;
    }

    /** The flag of the given component (a LifecycleComponent), as a delegated property reads it. */
    public final boolean getValue(Object thisRef) {
        return readArgument((LifecycleComponent) thisRef);
    }

    public final boolean getValue(Object thisRef, KProperty<?> property) {
        return getValue(thisRef);
    }

    /** Stores the flag in the component's fragment arguments (creating them if needed). */
    public final void setValue(Object thisRef, KProperty<?> property, boolean value) {
        LifecycleComponent component = (LifecycleComponent) thisRef;
        Bundle arguments = component.fragment.getArguments();
        // A fresh Bundle is attached to the fragment first, so the put below lands in its
        // arguments instead of being lost.
        if (arguments == null) {
            arguments = new Bundle();
            component.fragment.setArguments(arguments);
        }
        arguments.putBoolean(component.withUniqueId(this.key), value);
    }
}
