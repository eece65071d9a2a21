/*
 * Repeatedly submits an eKYC confirmation for one fixed applicant and code until its coroutine
 * scope is cancelled.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.data.model.common.remote.EkycClientInfo
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class EKycStatusPoller(
    private val viewModel: EKycViewModel,
    private val applicantId: String,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {

    // Submits the confirmation every 5 seconds while the scope is active.
    override suspend fun invoke(scope: CoroutineScope) {
        // No request is sent until awaitViewModelPrepared returns.
        viewModel.awaitViewModelPrepared()
        while (scope.isActive) {
            val request = EkycConfirmRequest(clientInfo = EkycClientInfo())
            viewModel.submitConfirmation(applicantId, code, request)
            // Cancellation during this delay throws, which ends the loop without another
            // submission.
            delay(5000)
        }
    }
}
