package com.ixrevan.sns.internal.core.presentation.screen.base

import kotlinx.coroutines.flow.FlowCollector

/** Passes the values of a verification flow on to the screen's collector. */
class FlowCollectorAdapter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
