/*
 * Builds the eKYC failure result with a localized title (key formatted with "ekyc", fallback
 * "Error"), no subtitle, the failure icon and a try-again label.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.core.data.listener.SNSIconHandler

internal suspend fun EkycViewModel.ekycFailureResult() = EKycResultState(
    title = getString(String.format("sns_confirmation_result_%s_failure_title", "ekyc")) ?: "Error",
    subtitle = null,
    img = SNSIconHandler.SNSResultIcons.FAILURE.getImageName(),
    label = getString("sns_confirmation_result_action_tryAgain"),
)
