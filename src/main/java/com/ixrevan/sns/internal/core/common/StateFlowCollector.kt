/*
 * Java-friendly entry points that pass a flow, a lifecycle owner and an action to
 * collectWithLifecycle. collect wraps a plain callback in a suspend lambda, while observeState and
 * observeFlow pass the suspend action unchanged and behave identically.
 */
package com.ixrevan.sns.internal.core.common

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Collects flows for a lifecycle owner while it is at least STARTED. */
object StateFlowCollector {
    /**
     * The action here is not a suspend function, so Java code can pass an ordinary lambda.
     */
    @JvmStatic
    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) =
        flow.collectWithLifecycle(owner) { action(it) }

    @JvmStatic
    fun <T> observeState(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) =
        flow.collectWithLifecycle(owner, action)

    @JvmStatic
    fun <T> observeFlow(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) =
        flow.collectWithLifecycle(owner, action)
}
