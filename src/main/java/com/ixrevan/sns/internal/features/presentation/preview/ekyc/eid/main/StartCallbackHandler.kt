/*
 * Turns callbacks from the eID library's start step into calls on EidMainViewModel. Every callback
 * calls showProgress(false) before anything else on the view model. On success the session data
 * and extra data go to StartSuccessLambda inside viewModelScope, which calls startEidSession and
 * then dispatches LegalInfo. A termination reason becomes a generic error, an error dialog or NFC
 * handling, and a timeout shows a message and starts over.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.SNSEidExceptionReason
import com.ixrevan.sns.internal.log.AppLogs
import de.authada.library.api.authentication.StartCallback
import de.authada.library.api.authentication.StartTerminationReason
import java.util.HashMap
import kotlinx.coroutines.launch

internal class StartCallbackHandler(
    private val viewModel: EidMainViewModel,
) : StartCallback {

    override fun onSuccess(sessionId: String, sessionData: HashMap<*, *>, extraData: Array<String>) {
        AppLogs.shared.logger.d("SNSEidMain", "On successful start", null)
        // Progress is hidden before the coroutine is launched, so it goes away even if the
        // launched work is cancelled.
        viewModel.showProgress(false)
        viewModel.viewModelScope.launch {
            // extraData is passed on as the tokens argument.
            StartSuccessLambda(viewModel, sessionData, extraData).invoke()
        }
    }

    override fun onProcessTerminated(reason: StartTerminationReason) {
        EidLogger.log("On start terminated ${reason.name}")
        viewModel.showProgress(false)
        // Authenticate and HTTP errors start over, invalid process requirements and pinning
        // failure pass no actionId, token problems close and restart, and an incompatible client
        // version ends on EkycResult.
        when (reason) {
            StartTerminationReason.EID_AUTHENTICATE_ERROR -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.AuthenticationFailed, actionId = EidMainAction.StartOver)
                }
            }

            StartTerminationReason.GENERAL_HTTP_ERROR -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.HTTPError, actionId = EidMainAction.StartOver)
                }
            }

            StartTerminationReason.INVALID_PROCESS_REQUIREMENTS -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.InvalidProcessRequirements)
                }
            }

            StartTerminationReason.CERTIFICATE_PINNING_FAILED -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.CertificatePinningFailed)
                }
            }

            // Both token reasons show the same dialog and CloseAndRestart; they differ only in
            // reporting TokenExpired rather than InvalidToken.
            StartTerminationReason.NEW_MOBILE_TOKEN_NEEDED -> {
                viewModel.run {
                    showErrorDialog(
                        text = "Invalid token ${reason.name}",
                        reason = SNSEidExceptionReason.TokenExpired,
                        titleRes = "sns_eid_error_tokenInvalid_title",
                        descriptionRes = "sns_eid_error_tokenInvalid_subtitle",
                        actionRes = "sns_oops_action_retry",
                        actionId = EidMainAction.CloseAndRestart,
                    )
                }
            }

            StartTerminationReason.INVALID_MOBILE_TOKEN -> {
                viewModel.run {
                    showErrorDialog(
                        text = "Invalid token ${reason.name}",
                        reason = SNSEidExceptionReason.InvalidToken,
                        titleRes = "sns_eid_error_tokenInvalid_title",
                        descriptionRes = "sns_eid_error_tokenInvalid_subtitle",
                        actionRes = "sns_oops_action_retry",
                        actionId = EidMainAction.CloseAndRestart,
                    )
                }
            }

            // Inactive NFC is not shown as an error here but handed to the view model's
            // handleNfcNotActive.
            StartTerminationReason.NFC_NOT_ACTIVE -> {
                viewModel.run {
                    handleNfcNotActive()
                }
            }

            StartTerminationReason.INCOMPATIBLE_CLIENT_VERSION -> viewModel.run {
                showGenericError("Incompatible app", SNSEidExceptionReason.IncompatibleClientVersion, "sns_eid_error_incompatibleVersion", EidMainAction.EkycResult)
            }
        }
    }

    /**
     * As in the other callbacks, progress is hidden first; this timeout then starts over rather
     * than cancelling reading as the auth timeout does.
     */
    override fun onConnectionTimeout() {
        viewModel.showProgress(false)
        viewModel.run {
            showMessageAndAct(
                "Auth start connection timeout",
                actionId = EidMainAction.StartOver,
            )
        }
    }
}
