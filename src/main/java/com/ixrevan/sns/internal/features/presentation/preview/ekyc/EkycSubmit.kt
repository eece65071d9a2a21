/*
 * Sends the entered confirmation code for an eKYC response to the remote API and passes the reply
 * to onEkycResponse. Any earlier job is cancelled first. A missing response id or applicant id
 * ends the call without a request. Failures become a confirmation error state or go to
 * handleError.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmCode
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun EkycViewModel.submitEkyc(
    response: EkycResponse?,
    message: CharSequence,
) {
    // Runs before the null checks, so the prior job is stopped even when the call returns early.
    job?.cancel()
    val id = response?.id ?: return
    val applicantId = getApplicantToken()?.applicantId ?: return

    try {
        // Exceptions other than cancellation, including a failed cast, become a confirmation error keeping the response;
        // other Throwables go to handleError.
        val confirmResponse = (applicantRepository.dataSource as ApplicantRemoteDataSource).api
            .confirm(applicantId, id, EkycConfirmRequest(EkycConfirmCode(message.toString())))
        onEkycResponse(confirmResponse)
    } catch (ex: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of turning into an error state.
        throw ex
    } catch (ex: Exception) {
        updateState {
            EKycConfirmationErrorState(
                ex = ex,
                response = response,
            )
        }
    } catch (throwable: Throwable) {
        handleError(throwable)
    }
}
