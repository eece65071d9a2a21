/*
 * Holds an activity through a weak reference, plus up to three library sessions: authentication,
 * unblocker and PIN changer. Each close method stops its own session if one is set. Any Throwable
 * thrown by stop() is logged, not rethrown. The field is then cleared, so a repeated close call
 * finds null and does nothing.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import androidx.fragment.app.FragmentActivity;

import com.ixrevan.sns.internal.log.AppLogs;

import de.authada.library.api.authentication.Authentication;
import de.authada.library.api.pinChanger.PinChanger;
import de.authada.library.api.unblock.Unblocker;

import java.lang.ref.WeakReference;

public final class AuthadaWrapper {
    /**
     * Weak so this holder does not keep the activity reachable; get() can return null once the
     * activity is collected.
     */
    public final WeakReference<FragmentActivity> activityRef;
    public Authentication authentication;
    public Unblocker unblocker;
    public PinChanger pinChanger;

    public AuthadaWrapper(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void closeAuthentication() {
        try {
            Authentication auth = this.authentication;
            if (auth != null) {
                auth.stop();
            }
        } catch (Throwable throwable) {
            AppLogs.INSTANCE.logger.e("AuthadaWrapper", "Error closing auth", throwable);
        }
        // Cleared outside the try block so the field is reset even when stop() throws; the other
        // two close methods follow the same order.
        this.authentication = null;
    }

    public void closePinChanger() {
        try {
            PinChanger changer = this.pinChanger;
            if (changer != null) {
                changer.stop();
            }
        } catch (Throwable throwable) {
            AppLogs.INSTANCE.logger.e("AuthadaWrapper", "Error closing pin changer", throwable);
        }
        this.pinChanger = null;
    }

    public void closeUnblocker() {
        try {
            Unblocker currentUnblocker = this.unblocker;
            if (currentUnblocker != null) {
                currentUnblocker.stop();
            }
        } catch (Throwable throwable) {
            AppLogs.INSTANCE.logger.e("AuthadaWrapper", "Error closing pin unblock", throwable);
        }
        this.unblocker = null;
    }
}
