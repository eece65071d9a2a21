package com.ixrevan.sns.internal.features.presentation.verification

import androidx.lifecycle.SavedStateHandle

/**
 * A verification host's state: kept in its saved state and, for the session, in the shared
 * state map (so a later host of the same step finds it).
 */
class HostStateStore(private val handle: SavedStateHandle, private val shared: MutableMap<String, Any?>) {

    operator fun get(key: String): Any? = handle.get<Any?>(key) ?: shared[key]

    operator fun set(key: String, value: Any?) {
        handle[key] = value
        if (value == null) shared.remove(key) else shared[key] = value
    }
}
