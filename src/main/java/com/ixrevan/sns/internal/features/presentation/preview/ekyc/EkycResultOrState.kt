package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse

// Reuses the current confirmation state if there is one, otherwise loads a fresh one.
internal suspend fun EkycViewModel.ekycResultState(state: EKycState, response: EkycResponse?): EKycConfirmationState {
    val confirmationState = state as? EKycConfirmationState ?: getEkycState()
    // Label is built from a 60 resend countdown; message is cleared so no old error stays.
    return confirmationState.copy(
        label = getResendTimerText(60L),
        message = null,
        timeout = 0,
        response = response,
    )
}
