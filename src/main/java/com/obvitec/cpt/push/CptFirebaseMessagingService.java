package com.obvitec.cpt.push;

import androidx.annotation.NonNull;

import com.engagelab.privates.push.platform.google.callback.MTGoogleCallback;
import com.google.firebase.messaging.RemoteMessage;
import com.obvitec.cpt.manager.BrazeManager;

/**
 * Single FCM entry point: Braze payloads are routed to Braze only; other payloads go to the EngageLab callback.
 */
public final class CptFirebaseMessagingService extends MTGoogleCallback {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Braze payloads stop here, so the EngageLab callback never sees them; every other payload
        // falls through to the superclass.
        if (BrazeManager.handlePushMessage(this, remoteMessage)) {
            return;
        }
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        // The superclass gets the new token first, then Braze, so both receive each refreshed
        // token.
        super.onNewToken(s);
        BrazeManager.onFcmToken(s);
    }
}
