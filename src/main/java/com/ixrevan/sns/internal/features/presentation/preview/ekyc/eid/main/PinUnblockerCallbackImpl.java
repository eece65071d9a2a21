/*
 * Maps the PIN unblocker library's callbacks onto EidMainViewModel. A card found not to be blocked
 * sends PinSelection, success sends PinUnlocked, and card presence is mirrored in the view model.
 * A wrong PUK, a failed card check and each termination reason become error screens.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.SNSEidExceptionReason;
import com.ixrevan.sns.internal.log.AppLogs;

import de.authada.library.api.unblock.UnblockerCallback;
import de.authada.library.api.unblock.UnblockerCheckFailedReason;
import de.authada.library.api.unblock.UnblockerTerminationReason;

import kotlin.NoWhenBranchMatchedException;

public final class PinUnblockerCallbackImpl implements UnblockerCallback {
    public final EidMainViewModel viewModel;

    public PinUnblockerCallbackImpl(EidMainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void onPukWrong() {
        EidLogger.log("On PUK wrong");
        // The next action is RequestPuk, so dismissing this error leads back to PUK entry.
        this.viewModel.showError("Wrong PUK", SNSEidExceptionReason.WrongPuk, "sns_eid_error_wrongPuk_title", "sns_eid_error_wrongPuk_subtitle", "sns_eid_error_wrongPuk_action", RequestPuk.INSTANCE);
    }

    @Override
    public void onEidCardNotBlocked() {
        AppLogs.INSTANCE.logger.d("SNSEidMain", "onEidCardNotBlocked()", null);
        this.viewModel.sendAction(PinSelection.INSTANCE);
    }

    @Override
    public void onEidCardCheckFailed(UnblockerCheckFailedReason unblockerCheckFailedReason) {
        // Every check-failure reason is reported as CardLost, with the reason kept only in the
        // message text and no next action.
        this.viewModel.showErrorCoded("Card check failed " + unblockerCheckFailedReason, SNSEidExceptionReason.CardLost, "sns_eid_error_cardLost_subtitle", null);
    }

    public void onProcessTerminated(UnblockerTerminationReason unblockerTerminationReason) {
        EidLogger.log("On pin unblock terminated " + unblockerTerminationReason.name());
        // Four reasons have branches; any other value throws NoWhenBranchMatchedException from
        // default.
        switch (unblockerTerminationReason) {
            case CARD_DEACTIVATED:
                this.viewModel.showError("Card deactivated", SNSEidExceptionReason.CardDeactivated, "sns_eid_error_cardDeactivated_title", "sns_eid_error_cardDeactivated_subtitle", "sns_oops_action_goBack", EkycResult.INSTANCE);
                return;
            case EXTENDED_LENGTH_UNSUPPORTED:
                // The enum name itself is the message here, e.g. "EXTENDED_LENGTH_UNSUPPORTED".
                this.viewModel.showErrorCoded(unblockerTerminationReason.name(), SNSEidExceptionReason.IncompatibleDevice, "sns_eid_error_incompatibleDevice", EkycResult.INSTANCE);
                return;
            case GENERAL_ERROR:
                // No string key is passed, unlike the other branches, and the message ends with
                // the reason name, giving "Pin unblocker general error GENERAL_ERROR".
                this.viewModel.showErrorCoded("Pin unblocker general error " + unblockerTerminationReason.name(), SNSEidExceptionReason.GeneralError, null, EkycResult.INSTANCE);
                return;
            case NFC_NOT_ACTIVE:
                EidMainViewModel.showNfcDisabled(this.viewModel);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public void onEidCardFound() {
        AppLogs.INSTANCE.logger.d("SNSEidMain", "On card found", null);
        this.viewModel.setCardPresent(true);
    }

    public void onEidCardLost() {
        AppLogs.INSTANCE.logger.d("SNSEidMain", "On card lost", null);
        this.viewModel.setCardPresent(false);
    }

    public void onSuccess() {
        AppLogs.INSTANCE.logger.d("SNSEidMain", "Pin unblocked", null);
        this.viewModel.sendAction(PinUnlocked.INSTANCE);
    }
}
