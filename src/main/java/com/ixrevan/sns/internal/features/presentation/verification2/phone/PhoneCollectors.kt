package com.ixrevan.sns.internal.features.presentation.verification2.phone

import kotlinx.coroutines.flow.FlowCollector

/** Passes the host's states on while the phone step's view model is alive. */
class HostStateCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: PhoneFlowViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

/** Keeps only phone states. */
class PhoneStateCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PhoneState) downstream.emit(value)
    }
}

/** Turns phone states into the attempts they stand for (nothing when empty). */
class PhoneAttemptCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val phone = (value as? PhoneState)?.phone ?: return
        downstream.emit(PhoneAttempt("+$phone", value.resend))
    }
}
