package de.authada.library.api.authentication;

import de.authada.library.api.CheckFailedReason;
import de.authada.library.api.RequiredData;
import de.authada.library.api.SecretWrong;
import de.authada.library.api.authentication.document.DocumentBuilder;

import java.net.URI;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): what happens while the card is read. */
public interface AuthenticationCallback {

    void onAdditionalDataRequired(RequiredData requiredData);

    void onAuthenticationProgress(int progress);

    void onConnectionTimeout();

    void onEidCardCheckFailed(CheckFailedReason checkFailedReason);

    void onEidCardFound();

    void onEidCardLost();

    void onImagesRequired(DocumentBuilder builder);

    void onProcessTerminated(PinTerminationReason reason);

    /** The service's return address; nothing to do by default. */
    default void onReturnUrl(URI uri) {
        DefaultImpls.onReturnUrl(this, uri);
    }

    void onSecretWrong(SecretWrong secretWrong);

    void onSuccess(String result);

    /** The default of onReturnUrl, for implementers that call it explicitly. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onReturnUrl(AuthenticationCallback callback, URI uri) {
        }
    }
}
