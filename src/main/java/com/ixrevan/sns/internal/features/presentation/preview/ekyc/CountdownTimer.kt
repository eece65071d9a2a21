/*
 * Runs a resend countdown by pushing one CountdownStateUpdater per second into the view model,
 * then switches the label to the resend action through ResendCodeStateUpdater.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.ranges.downTo

internal class CountdownTimer(private val viewModel: EKycViewModel) : suspend (CoroutineScope) -> Unit {

    // Counts down once per second, then offers to resend the code.
    override suspend fun invoke(scope: CoroutineScope) {
        // The range 60 downTo 0 is inclusive, so 61 ticks run, and the tick showing 0 stays for
        // one second before the resend label replaces it.
        for (remaining in 60L downTo 0L) {
            viewModel.updateState { state -> CountdownStateUpdater(viewModel, remaining).invoke(state) }
            delay(1000)
        }
        viewModel.updateState { state -> ResendCodeStateUpdater(viewModel).invoke(state) }
    }
}
