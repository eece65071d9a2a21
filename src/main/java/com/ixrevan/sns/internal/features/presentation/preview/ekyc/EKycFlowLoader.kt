/*
 * Loads the applicant, fetches its eKYC status from the remote API and stores it in the view
 * model; API errors reset the status list and show a dismissible alert, while other errors go to
 * EkycErrorReporter.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRemoteDataSource
import com.ixrevan.sns.internal.features.presentation.preview.EkycErrorReporter
import kotlin.collections.emptyList
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.isBlank

internal class EKycFlowLoader(private val viewModel: EKycViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        try {
            val applicant = viewModel.fetchApplicant()
            // A missing applicant or id skips the request and sets a null status; the cast throws
            // if the data source is another type, and the Throwable branch below reports that.
            val status = applicant?.id()?.let { id ->
                (viewModel.applicantRepository.dataSource as ApplicantRemoteDataSource).api.getEkycStatus(id)
            }?.status
            viewModel.setStatus(status)
        } catch (api: SNSException.Api) {
            // Keeps the current status but clears its list before the alert is raised.
            viewModel.updateStatus(viewModel.currentStatus(), emptyList())
            val desc = api.description
            // Prefer the server's description when it came with an error code.
            val message: CharSequence = if (api.errorCode == null || desc == null || desc.isBlank()) {
                viewModel.getString("sns_ekyc_error_common")
            } else {
                desc
            }
            viewModel.fireEvent(
                EkycInstructionsEvent(message, viewModel.getString("sns_alert_action_dismiss")),
            )
        } catch (cancelled: CancellationException) {
            // Rethrown so cancellation is not reported as an error by the branch below.
            throw cancelled
        } catch (unexpected: Throwable) {
            EkycErrorReporter.report(viewModel, unexpected)
        }
    }
}
