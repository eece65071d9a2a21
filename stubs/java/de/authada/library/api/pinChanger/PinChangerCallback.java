package de.authada.library.api.pinChanger;

import de.authada.library.api.CheckFailedReason;
import de.authada.library.api.SecretWrong;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): what happens while the PIN is changed. */
public interface PinChangerCallback {

    void onSecretWrong(SecretWrong secretWrong);

    void onSuccess();

    void onProcessTerminated(TerminationReason terminationReason);

    void onEidCardFound();

    void onEidCardLost();

    void onEidCardCheckFailed(CheckFailedReason checkFailedReason);
}
