/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): one 3DS authentication. */
package com.alrovan.ipworks3ds.sdk;

import android.app.Activity;

public interface Transaction {
    AuthenticationRequestParameters getAuthenticationRequestParameters();

    /**
     * Shows the challenge to the cardholder and reports how it ended to the receiver.
     *
     * @param maxTimeout minutes the cardholder has, at least 5
     */
    void doChallenge(Activity activity, ChallengeParameters parameters, ChallengeStatusReceiver receiver, int maxTimeout);

    void close();
}
