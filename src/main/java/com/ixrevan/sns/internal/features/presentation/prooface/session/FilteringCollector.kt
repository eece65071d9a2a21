/*
 * Wraps a collector so only LivenessEvent values reach the downstream collector; any other value,
 * null included, is silently dropped.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.presentation.prooface.LivenessEvent
import kotlinx.coroutines.flow.FlowCollector

private class FilteringCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LivenessEvent) {
            downstream.emit(value)
        }
    }
}
