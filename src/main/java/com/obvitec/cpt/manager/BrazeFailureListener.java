package com.obvitec.cpt.manager;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Passes FCM token failures on to BrazeManager.logFcmTokenError.
 */
final class BrazeFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        BrazeManager.logFcmTokenError(e);
    }
}
