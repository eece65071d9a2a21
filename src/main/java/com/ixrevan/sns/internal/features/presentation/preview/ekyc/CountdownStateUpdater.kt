/*
 * Builds the next eKYC state for one countdown tick, storing the remaining seconds and the
 * formatted resend label; a state that is not an EKycState is replaced by viewModel.loadState()
 * first.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal class CountdownStateUpdater(
    private val viewModel: EKycViewModel,
    private val remainingSeconds: Long,
) : suspend (EKycScreenState) -> EKycState {

    override suspend fun invoke(state: EKycScreenState): EKycState {
        val current = (state as? EKycState) ?: viewModel.loadState()
        return current.copy(
            resendText = viewModel.formatCountdown(remainingSeconds),
            time = remainingSeconds,
        )
    }
}
