/*
 * Translates PIN-change library callbacks into EidMainViewModel calls. A wrong secret goes to
 * handleSecretWrong, success sends the PinChanged step, and card found or lost sets the view
 * model's card presence. Termination reasons become error screens, each pairing a log message, an
 * exception reason, string keys and the action to run next. Card-check failures get no handling.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinChangeCallback;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.SNSEidExceptionReason;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.log.AppLogs;

import de.authada.library.api.CheckFailedReason;
import de.authada.library.api.SecretWrong;
import de.authada.library.api.pinChanger.TerminationReason;

import kotlin.NoWhenBranchMatchedException;

public final class PinChangeCallbackImpl implements PinChangeCallback {
    public final EidMainViewModel viewModel;

    public PinChangeCallbackImpl(EidMainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override // com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinChangeCallback
    public void onSecretWrong(SecretWrong secretWrong) {
        this.viewModel.handleSecretWrong(secretWrong);
    }

    public void onSuccess() {
        AppLogs.INSTANCE.logger.d("SNSEidMain", "Pin changed", null);
        this.viewModel.sendAction(PinChanged.INSTANCE);
    }

    public void onProcessTerminated(TerminationReason terminationReason) {
        EidLogger.log("On pin change terminated " + terminationReason.name());
        // Only four reasons have branches; any other value reaches default and throws
        // NoWhenBranchMatchedException.
        switch (terminationReason) {
            case CARD_BLOCKED:
                EidLogger.log("On card blocked");
                // With hidePukUnblock on, a blocked card only offers dismissal leading to
                // EkycResult; otherwise the action key differs and the next action is RequestPuk,
                // offering PUK entry.
                if (FeatureFlags.hidePukUnblock.isEnabled()) {
                    this.viewModel.showError("Card blocked", SNSEidExceptionReason.CardLocked, "sns_eid_error_cardLocked_title", "sns_eid_error_cardLocked_subtitle", "sns_alert_action_dismiss", EkycResult.INSTANCE);
                    return;
                }
                this.viewModel.showError("Card blocked", SNSEidExceptionReason.CardLocked, "sns_eid_error_cardLocked_title", "sns_eid_error_cardLocked_subtitle", "sns_eid_error_cardLocked_action", RequestPuk.INSTANCE);
                return;
            case CARD_DEACTIVATED:
                this.viewModel.showError("Card deactivated", SNSEidExceptionReason.CardDeactivated, "sns_eid_error_cardDeactivated_title", "sns_eid_error_cardDeactivated_subtitle", "sns_oops_action_goBack", EkycResult.INSTANCE);
                return;
            case NFC_NOT_ACTIVE:
                EidMainViewModel.showNfcDisabled(this.viewModel);
                return;
            case EXTENDED_LENGTH_UNSUPPORTED:
                // showErrorCoded takes one string key instead of the separate title, subtitle and
                // action keys passed to showError.
                this.viewModel.showErrorCoded("Incompatible device", SNSEidExceptionReason.IncompatibleDevice, "sns_eid_error_incompatibleDevice", EkycResult.INSTANCE);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public void onEidCardFound() {
        AppLogs.INSTANCE.logger.d("SNSEidMain", "On card found", null);
        // Card presence is mirrored the same way in the unblocker and authentication callbacks.
        this.viewModel.setCardPresent(true);
    }

    public void onEidCardLost() {
        AppLogs.INSTANCE.logger.d("SNSEidMain", "On card lost", null);
        this.viewModel.setCardPresent(false);
    }

    /**
     * Left empty, so a failed card check during PIN change makes no view model call here.
     */
    @Override // com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinChangeCallback
    public void onEidCardCheckFailed(CheckFailedReason checkFailedReason) {
    }
}
