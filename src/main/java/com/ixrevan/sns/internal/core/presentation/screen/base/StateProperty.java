/*
 * Reads a value from a SavedStateHandle under a fixed key and falls back to a default when nothing
 * is stored.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import androidx.lifecycle.SavedStateHandle;

import org.jetbrains.annotations.NotNull;

public final class StateProperty<T> {

    @NotNull
    public final SavedStateHandle handle;

    @NotNull
    public final String key;

    @NotNull
    public final Object defaultValue;
    public final boolean saveDefault;

    public StateProperty(@NotNull SavedStateHandle savedStateHandle, @NotNull String key, @NotNull T defaultValue, boolean saveDefault) {
        this.handle = savedStateHandle;
        this.key = key;
        this.defaultValue = defaultValue;
        this.saveDefault = saveDefault;
    }

    public final Object read() {
        Object value = this.handle.get(this.key);
        // A stored null counts as a missing entry, so the default is returned for it too.
        if (value != null) {
            return value;
        }
        Object fallback = this.defaultValue;
        // With saveDefault true the fallback is stored, so later reads and observers of the key
        // see it; with false the handle stays untouched.
        if (this.saveDefault) {
            this.handle.set(this.key, fallback);
        }
        return fallback;
    }

    /** The value, as a delegated property reads it. */
    @SuppressWarnings("unchecked")
    public final T getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
        return (T) read();
    }
}
