/*
 * Switches progress on and loading off, then starts eKYC confirmation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest

internal suspend fun EkycViewModel.startEkycConfirm(
    applicantId: String,
    inspectionId: String?,
    request: EkycConfirmRequest,
) {
    showProgress(true)
    setLoading(false)
    // Passes all arguments through unchanged, and inspectionId may be null.
    confirmEkyc(applicantId, inspectionId, request)
}
