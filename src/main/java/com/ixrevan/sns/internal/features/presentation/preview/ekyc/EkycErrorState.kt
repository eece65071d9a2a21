/*
 * Derives an error confirmation state from the current one, with a resend label, an invalid-code
 * message, a zeroed timeout and the given response.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse

internal suspend fun EkycViewModel.ekycErrorState(response: EkycResponse?): EKycConfirmationState {
    val state = getEkycState()
    // Falls back to fixed text when the localized lookup yields null.
    val message = getString("sns_confirmation_code_isNotValid") ?: "Unknown error"
    return state.copy(
        label = getString("sns_confirmation_code_action_resend"),
        message = message,
        timeout = 0,
        response = response,
    )
}
