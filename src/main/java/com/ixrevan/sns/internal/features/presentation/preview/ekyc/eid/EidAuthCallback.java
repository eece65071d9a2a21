/*
 * Adapts the authentication library's callback interface onto an AuthCallbackHandler and the
 * EidMainViewModel it exposes. Additional data, termination and success go to the handler's own
 * methods. Other events go straight to the view model: progress is stored in
 * authenticationProgress, card found or lost sets card presence, and a timeout shows an error
 * whose next action is CancelReading. Card-check failures and a wrong secret are handed over
 * together with the Pin given at construction, and image requests are ignored.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.AuthCallbackHandler;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.CancelReading;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainViewModel;
import com.ixrevan.sns.internal.log.AppLogs;

import de.authada.library.api.CheckFailedReason;
import de.authada.library.api.RequiredData;
import de.authada.library.api.SecretWrong;
import de.authada.library.api.authentication.AuthenticationCallback;
import de.authada.library.api.authentication.Pin;
import de.authada.library.api.authentication.PinTerminationReason;
import de.authada.library.api.authentication.document.DocumentBuilder;

import java.net.URI;

public final class EidAuthCallback implements AuthenticationCallback {
    public final AuthenticationListener listener;
    public final Pin pin;
    /**
     * Holds the same object as listener. The methods below cast either field to
     * AuthCallbackHandler, so the listener passed in must be one or every callback throws
     * ClassCastException.
     */
    public final AuthenticationListener delegate;

    public EidAuthCallback(AuthenticationListener listener, Pin pin) {
        this.listener = listener;
        this.pin = pin;
        this.delegate = listener;
    }

    @Override
    public void onAdditionalDataRequired(RequiredData requiredData) {
        ((AuthCallbackHandler) this.delegate).onAdditionalDataRequired(requiredData);
    }

    @Override
    public void onAuthenticationProgress(int progress) {
        ((AuthCallbackHandler) this.delegate).viewModel.authenticationProgress.setValue(progress);
    }

    @Override
    public void onConnectionTimeout() {
        ((AuthCallbackHandler) this.delegate).viewModel.showError("Auth connection timeout", CancelReading.INSTANCE);
    }

    /**
     * Passes the reason together with the Pin held since construction, so the view model receives
     * both in one call.
     */
    @Override
    public void onEidCardCheckFailed(CheckFailedReason checkFailedReason) {
        ((AuthCallbackHandler) this.listener).viewModel.handleCardCheckFailed(checkFailedReason, this.pin);
    }

    @Override
    public void onEidCardFound() {
        EidMainViewModel viewModel = ((AuthCallbackHandler) this.delegate).viewModel;
        AppLogs.INSTANCE.logger.d("SNSEidMain", "On card found", null);
        viewModel.setCardPresent(true);
    }

    @Override
    public void onEidCardLost() {
        EidMainViewModel viewModel = ((AuthCallbackHandler) this.delegate).viewModel;
        AppLogs.INSTANCE.logger.d("SNSEidMain", "On card lost", null);
        viewModel.setCardPresent(false);
    }

    @Override
    public void onImagesRequired(DocumentBuilder builder) {
        // No document images are supplied.
    }

    @Override
    public void onProcessTerminated(PinTerminationReason reason) {
        ((AuthCallbackHandler) this.delegate).onProcessTerminated(reason);
    }

    /**
     * Runs the interface's default onReturnUrl with the handler as receiver instead of supplying
     * its own behaviour here.
     */
    @Override
    public void onReturnUrl(URI uri) {
        AuthCallbackHandler handler = (AuthCallbackHandler) this.delegate;
        AuthenticationCallback.DefaultImpls.onReturnUrl(handler, uri);
    }

    @Override
    public void onSecretWrong(SecretWrong secretWrong) {
        ((AuthCallbackHandler) this.listener).viewModel.handleSecretWrong(secretWrong, this.pin);
    }

    @Override
    public void onSuccess(String result) {
        ((AuthCallbackHandler) this.delegate).onSuccess(result);
    }
}
