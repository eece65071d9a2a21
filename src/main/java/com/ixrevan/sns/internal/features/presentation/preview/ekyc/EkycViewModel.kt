/*
 * Holds the e-KYC screen state in one MutableStateFlow, starting at EKycIdleState, which the
 * fragment collects. The first request for the view-state flow marks the view model prepared and
 * launches EKycFlowLoader. That loader receives this view model and works through its public
 * helpers: state updates, applicant lookup, status, strings and error handling. Confirming a code
 * calls the applicant API directly and turns the reply into either a still-open code entry or a
 * result state. Errors hide the progress and then go to EkycErrorReporter.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.internal.features.data.model.common.ApplicantData
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRemoteDataSource
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.preview.EkycErrorReporter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The e-KYC step: loads the applicant's check, asks for the code the provider sent (with a resend
 * countdown), confirms it, and shows the result.
 */
class EkycViewModel(
    private val handle: SavedStateHandle,
    val applicantRepository: ApplicantRepository,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)) {

    /** The applicant the check is for. */
    data class ApplicantToken(val applicantId: String)

    /**
     * Each new state replaces the whole previous one.
     */
    private val state = MutableStateFlow<EKycScreenState>(EKycIdleState)
    /**
     * Completed by buildViewStateFlow; awaitViewModelPrepared suspends until that happens.
     */
    private val prepared = CompletableDeferred<Unit>()
    /**
     * The status and its items are stored together and read back through currentStatus.
     */
    private var status: RemoteStatus? = null
    private var statusItems: List<Any> = emptyList()
    /**
     * Written only through setLoading; it is not part of the flow returned to the screen.
     */
    private val loading = MutableStateFlow(false)

    /**
     * pinJob is the latest submit started by launchSubmit; a new launch replaces the reference
     * without cancelling the earlier job.
     */
    var job: Job? = null
    var pinJob: Job? = null

    override val documentType: String get() = "E_KYC"

    /**
     * Each call launches loadEkyc again, while completing prepared has an effect only the first
     * time.
     */
    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> {
        prepared.complete(Unit)
        viewModelScope.launch { loadEkyc() }
        return this.state
    }

    fun currentState(): EKycScreenState = state.value

    /**
     * Reads the current value, runs block and writes its result; a write made by someone else
     * while block runs is overwritten.
     */
    suspend fun updateState(block: suspend (EKycScreenState) -> EKycScreenState) {
        state.value = block(state.value)
    }

    suspend fun awaitViewModelPrepared() = prepared.await()

    /**
     * Any exception from getApplicant gives null instead of propagating.
     */
    suspend fun fetchApplicant(): ApplicantData? = runCatching { commonRepository.getApplicant() }.getOrNull()

    suspend fun getApplicantToken(): ApplicantToken? = fetchApplicant()?.let { ApplicantToken(it.id) }

    /**
     * Replaces only the status and keeps the current items.
     */
    fun setStatus(status: RemoteStatus?) = updateStatus(status, statusItems)

    fun updateStatus(status: RemoteStatus?, items: List<Any>) {
        this.status = status
        statusItems = items
    }

    fun currentStatus(): RemoteStatus? = status

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /** "Resend in 0:42"-style text while counting down. */
    suspend fun formatCountdown(seconds: Long): CharSequence? =
        getString("sns_confirmation_code_resendCountdown")?.replace("{time}", "%d:%02d".format(seconds / 60, seconds % 60))
            ?: "%d:%02d".format(seconds / 60, seconds % 60)

    /**
     * Example: 125 seconds become 2:05, which replaces {time} in the resend countdown string, or
     * is shown alone when that string is missing.
     */
    suspend fun getResendTimerText(seconds: Long): CharSequence? = formatCountdown(seconds)

    /** The code-entry state with the resend label. */
    suspend fun loadState(): EKycState = EKycState(null, getString("sns_confirmation_code_action_resend"), 0)

    /**
     * Keeps the response when the current state is an EKycState (a confirmation state included)
     * and otherwise has none; the message is null and the timeout 0.
     */
    suspend fun getEkycState(): EKycConfirmationState =
        EKycConfirmationState(getString("sns_confirmation_code_action_resend"), null, 0, (state.value as? EKycState)?.response)

    /** Loads the check's status; failures are reported. */
    suspend fun loadEkyc() = EKycFlowLoader(this).invoke()

    /**
     * Catches every Exception from block and reports it; Throwables that are not Exceptions pass
     * through.
     */
    suspend fun withErrorHandling(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Hides the progress first, then logs the error and passes it to throwError with the E_KYC
     * type.
     */
    fun handleError(error: Throwable) {
        showProgress(false)
        EkycErrorReporter.report(this, error)
    }

    fun launchSubmit(action: suspend () -> Unit) {
        pinJob = viewModelScope.launch { action() }
    }

    /** Confirms the check with the request; the reply becomes the screen's state. */
    suspend fun confirmEkyc(applicantId: String, inspectionId: String?, request: EkycConfirmRequest) {
        // When neither the caller nor the current state gives an inspection id, it returns without
        // a call, and the finally block still hides the progress.
        try {
            val id = inspectionId ?: (state.value as? EKycState)?.response?.id ?: return
            onEkycResponse(remote().api.confirm(applicantId, id, request))
        } catch (e: HttpException) {
            // Only HTTP errors become SNSException.Api with the status code; any other exception
            // propagates to the caller once the finally block has run.
            handleError(SNSException.Api(e.code(), null, e.message(), e))
        } finally {
            // Runs after success, the early return and a failure alike.
            showProgress(false)
        }
    }

    /**
     * Passes no inspection id, so the id of the current state's response is used.
     */
    suspend fun submitConfirmation(applicantId: String, code: String, request: EkycConfirmRequest) =
        confirmEkyc(applicantId, null, request)

    /** A pending code keeps the code entry open; a finished check shows its result. */
    suspend fun onEkycResponse(response: EkycResponse) {
        // Only a reviewStatus of completed counts as finished; a null status or any other value
        // keeps the code entry open through ekycResultState.
        val finished = response.status?.reviewStatus == "completed"
        state.value = when {
            // If the current state is not an EKycState (result, error or browser), the idle state
            // is used as the base.
            !finished -> ekycResultState(state.value as? EKycState ?: EKycIdleState, response)
            // A finished check counts as a success only with reviewAnswer GREEN; any other answer,
            // null included, gives ekycFailureResult.
            response.status?.reviewAnswer == "GREEN" -> EKycResultState(
                getString("sns_confirmation_result_ekyc_success_title") ?: "OK",
                null,
                SNSIconHandler.SNSResultIcons.SUCCESS.imageName,
                getString("sns_confirmation_result_action_continue"),
            )
            else -> ekycFailureResult()
        }
    }

    /**
     * The cast throws if the repository's data source is of another type.
     */
    private fun remote(): ApplicantRemoteDataSource = applicantRepository.dataSource as ApplicantRemoteDataSource
}
