/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): how a challenge ends. */
package com.alrovan.ipworks3ds.sdk;

import com.alrovan.ipworks3ds.sdk.event.CompletionEvent;
import com.alrovan.ipworks3ds.sdk.event.ProtocolErrorEvent;
import com.alrovan.ipworks3ds.sdk.event.RuntimeErrorEvent;

/**
 * Exactly one of these is called for each challenge.
 */
public interface ChallengeStatusReceiver {
    void completed(CompletionEvent event);

    void cancelled();

    void timedout();

    void protocolError(ProtocolErrorEvent event);

    void runtimeError(RuntimeErrorEvent event);
}
