package de.authada.library.api.authentication;

import java.util.HashMap;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): the outcome of starting a session. */
public interface StartCallback {

    void onSuccess(String sessionId, HashMap<?, ?> sessionData, String[] extraData);

    void onProcessTerminated(StartTerminationReason reason);

    void onConnectionTimeout();
}
