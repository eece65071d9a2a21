/*
 * Builds a state whose resend label shows the localized resend action, while time and the other
 * fields keep their values.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal class ResendCodeStateUpdater(
    private val viewModel: EKycViewModel,
) : suspend (EKycScreenState) -> EKycState {

    override suspend fun invoke(state: EKycScreenState): EKycState {
        val current = (state as? EKycState) ?: viewModel.loadState()
        return current.copy(
            resendText = viewModel.getString("sns_confirmation_code_action_resend"),
        )
    }
}
