/*
 * Marks the view model finished before firing EidSuccessEvent with the return URL, so isFinished
 * is already true when the event goes out.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.log.AppLogs

internal class FinishSuccessLambda(
    private val viewModel: EidMainViewModel,
    private val message: String,
) {

    suspend operator fun invoke() {
        AppLogs.shared.logger.d("SNSEidMain", "Finish with success", null)
        viewModel.isFinished = true
        viewModel.fireEvent(EidSuccessEvent(message))
    }
}
