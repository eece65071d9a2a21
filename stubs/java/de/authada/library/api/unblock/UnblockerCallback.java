package de.authada.library.api.unblock;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): what happens while the card is unblocked with the PUK. */
public interface UnblockerCallback {

    void onPukWrong();

    void onEidCardNotBlocked();

    void onEidCardCheckFailed(UnblockerCheckFailedReason reason);

    void onProcessTerminated(UnblockerTerminationReason reason);

    void onEidCardFound();

    void onEidCardLost();

    void onSuccess();
}
