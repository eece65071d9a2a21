/*
 * Turns callbacks from the eID library's authentication step into calls on EidMainViewModel:
 * progress numbers, card found or lost, success, timeout and process termination. Success is the
 * only callback here that launches a coroutine; it hands the return URL to FinishSuccessLambda,
 * which marks the view model finished and fires the success event. Termination reasons are mapped
 * to an SNSEidExceptionReason, a message text, optional string resource keys and an EidMainAction
 * that decides where the user goes next. Each is shown either as a generic error or as a titled
 * dialog.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.SNSEidExceptionReason
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.AuthCallback
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.AppLogs
import de.authada.library.api.CheckFailedReason
import de.authada.library.api.RequiredData
import de.authada.library.api.SecretWrong
import de.authada.library.api.authentication.PinTerminationReason
import de.authada.library.api.authentication.document.DocumentBuilder
import kotlinx.coroutines.launch

internal class AuthCallbackHandler(
    @JvmField val viewModel: EidMainViewModel,
) : AuthCallback {

    override fun onImagesRequired(documentBuilder: DocumentBuilder) {
    }

    /**
     * Needing additional data is not handled as a step here and ends in a generic error whose text
     * carries the string form of requiredData.
     */
    override fun onAdditionalDataRequired(requiredData: RequiredData) {
        viewModel.run {
            showGenericError(
                "Additional data required $requiredData",
                SNSEidExceptionReason.AdditionalDataRequired,
            )
        }
    }

    override fun onSuccess(returnUrl: String) {
        AppLogs.shared.logger.d("SNSEidMain", "Success", null)
        // FinishSuccessLambda.invoke is a suspend function, so it needs a coroutine;
        // viewModelScope cancels it if the view model is cleared before it finishes.
        viewModel.viewModelScope.launch {
            FinishSuccessLambda(viewModel, returnUrl).invoke()
        }
    }

    override fun onSecretWrong(secretWrong: SecretWrong) {}

    override fun onProcessTerminated(reason: PinTerminationReason) {
        EidLogger.log("On auth terminated ${reason.name}")

        // Authenticate error, expired session, HTTP error, lost card and invalid eID lead to
        // StartOver; an incompatible device and a deactivated card lead to EkycResult; pinning
        // failure and a disallowed document pass no actionId and take showGenericError's default.
        when (reason) {
            PinTerminationReason.EID_AUTHENTICATE_ERROR -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.AuthenticationFailed, actionId = EidMainAction.StartOver)
                }
            }

            // Passes the resource key sns_eid_error_timeout as the third positional argument next
            // to the plain message.
            PinTerminationReason.EID_SESSION_EXPIRED -> {
                viewModel.run {
                    showGenericError("Session expired", SNSEidExceptionReason.SessionExpired, "sns_eid_error_timeout", EidMainAction.StartOver)
                }
            }

            PinTerminationReason.GENERAL_HTTP_ERROR -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.HTTPError, actionId = EidMainAction.StartOver)
                }
            }

            PinTerminationReason.CERTIFICATE_PINNING_FAILED -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.CertificatePinningFailed)
                }
            }

            PinTerminationReason.DOCUMENT_NOT_ALLOWED -> {
                viewModel.run {
                    showGenericError(reason.name, SNSEidExceptionReason.DocumentNotAllowed)
                }
            }

            PinTerminationReason.EXTENDED_LENGTH_UNSUPPORTED -> viewModel.run {
                showGenericError("Incompatible device", SNSEidExceptionReason.IncompatibleDevice, "sns_eid_error_incompatibleDevice", EidMainAction.EkycResult)
            }

            // Card problems use showErrorDialog, which takes separate title, description and
            // button resource keys instead of the single key of showGenericError.
            PinTerminationReason.CARD_DEACTIVATED -> viewModel.run {
                showErrorDialog(
                    text = "Card deactivated",
                    reason = SNSEidExceptionReason.CardDeactivated,
                    titleRes = "sns_eid_error_cardDeactivated_title",
                    descriptionRes = "sns_eid_error_cardDeactivated_subtitle",
                    actionRes = "sns_oops_action_goBack",
                    actionId = EidMainAction.EkycResult,
                )
            }

            // A lost card offers retry and starts over, while a deactivated card only offers going
            // back and ends on EkycResult.
            PinTerminationReason.CARD_LOST -> viewModel.run {
                showErrorDialog(
                    text = "Card lost",
                    reason = SNSEidExceptionReason.CardLost,
                    titleRes = "sns_eid_error_cardLost_title",
                    descriptionRes = "sns_eid_error_cardLost_subtitle",
                    actionRes = "sns_oops_action_retry",
                    actionId = EidMainAction.StartOver,
                )
            }

            PinTerminationReason.CARD_BLOCKED -> {
                EidLogger.log("On card blocked")

                // The flag is read at callback time: while eidPukRequestDisabled is off, the
                // button leads to RequestPuk; while it is on, the same dialog only dismisses and
                // moves to EkycResult. Both branches report CardLocked with the same title and
                // description.
                if (FeatureFlags.eidPukRequestDisabled.isEnabled().not()) {
                    viewModel.run {
                        showErrorDialog(
                            text = "Card blocked",
                            reason = SNSEidExceptionReason.CardLocked,
                            titleRes = "sns_eid_error_cardLocked_title",
                            descriptionRes = "sns_eid_error_cardLocked_subtitle",
                            actionRes = "sns_eid_error_cardLocked_action",
                            actionId = EidMainAction.RequestPuk,
                        )
                    }
                } else {
                    viewModel.run {
                        showErrorDialog(
                            text = "Card blocked",
                            reason = SNSEidExceptionReason.CardLocked,
                            titleRes = "sns_eid_error_cardLocked_title",
                            descriptionRes = "sns_eid_error_cardLocked_subtitle",
                            actionRes = "sns_alert_action_dismiss",
                            actionId = EidMainAction.EkycResult,
                        )
                    }
                }
            }

            PinTerminationReason.EID_INVALID -> {
                viewModel.run {
                    showErrorDialog(
                        text = reason.name,
                        reason = SNSEidExceptionReason.InvalidEid,
                        titleRes = "sns_eid_error_cardInvalid_title",
                        descriptionRes = "sns_eid_error_cardInvalid_subtitle",
                        actionRes = "sns_oops_action_retry",
                        actionId = EidMainAction.StartOver,
                    )
                }
            }
        }
    }

    override fun onEidCardFound() {
        AppLogs.shared.logger.d("SNSEidMain", "On card found", null)
        // Found writes true and lost writes false; repeated calls just write the same value again.
        viewModel.setCardPresent(true)
    }

    override fun onEidCardLost() {
        AppLogs.shared.logger.d("SNSEidMain", "On card lost", null)
        viewModel.setCardPresent(false)
    }

    override fun onEidCardCheckFailed(crf: CheckFailedReason) {}

    /**
     * A timeout during authentication cancels the reading, whereas a timeout in
     * StartCallbackHandler starts over.
     */
    override fun onConnectionTimeout() {
        viewModel.run {
            showMessageAndAct(
                "Auth connection timeout",
                actionId = EidMainAction.CancelReading,
            )
        }
    }

    override fun onAuthenticationProgress(progress: Int) {
        // The library's progress number is stored as is, with no clamping or mapping to a range.
        viewModel.progress.value = progress
    }
}
