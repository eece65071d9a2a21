/*
 * Wraps a SessionBlock so it can be invoked later as a suspending call.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

internal class SessionBlockInvoker(private val block: SessionBlock) {
    suspend operator fun invoke() = block()
}
