package com.ixrevan.sns.internal.features.presentation.verification2.host

import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.BaseEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.parcelize.Parcelize

/** What the verification host tells its screen. */
sealed class HostEvent : BaseEvent {
    /** The verification is over: close the host. */
    object Close : HostEvent()

    /** A code was sent: ask for it. */
    data class RequestCode(val identifier: String, val codeLength: Int?) : HostEvent()
}

/** The host's events, delivered once each. */
class HostEvents {
    private val channel = Channel<HostEvent>(Channel.UNLIMITED)

    val flow: Flow<HostEvent> = channel.receiveAsFlow()

    fun post(event: HostEvent) {
        channel.trySend(event)
    }
}

/** A code sent for the contact being verified: the contact and the confirmation id. */
@Parcelize
data class VerificationAttempt(val identifier: String, val verificationId: String) : Parcelable

/** The screens of a verification host, as a flow. */
interface VerificationFlowSource : Flow<Any?>

/** Prefixes text values (e.g. log lines) with the host's name. */
class PrefixedFlowCollector(private val downstream: FlowCollector<Any?>, private val prefix: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(if (value is CharSequence) "$prefix$value" else value)
}
