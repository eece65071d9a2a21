package com.ixrevan.sns.internal.core.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler;
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;
import com.ixrevan.sns.core.data.model.SNSSDKState;

/**
 * The running SDK's process-wide state: the session of the current launch, the host app's
 * callbacks (which do not survive process death) and the last state reported to the host.
 */
public final class SdkState {

    public static volatile boolean isInitialized;

    public static volatile SNSSession session;

    @Nullable
    private static volatile TokenExpirationHandler tokenExpirationHandler;
    @Nullable
    private static volatile SNSStateChangedHandler stateChangedHandler;
    @Nullable
    private static SNSSDKState state;

    private SdkState() {
    }

    /** Starts a launch: keeps the session and callbacks and reports Ready. */
    public static void init(SNSSession newSession, @Nullable TokenExpirationHandler tokenHandler, @Nullable SNSStateChangedHandler stateHandler) {
        synchronized (SdkState.class) {
            session = newSession;
            tokenExpirationHandler = tokenHandler;
            stateChangedHandler = stateHandler;
            state = null;
            isInitialized = true;
        }
        updateState(new SNSSDKState.Ready());
    }

    /** True while the host app's callbacks are known (false after process death). */
    public static boolean hasCallbacks() {
        return stateChangedHandler != null || tokenExpirationHandler != null;
    }

    @Nullable
    public static synchronized SNSSDKState getState() {
        return state;
    }

    /** Reports a state to the host app on the main thread; a repeated state is not reported. */
    public static void updateState(SNSSDKState newState) {
        Runnable notify = () -> {
            SNSSDKState prev;
            synchronized (SdkState.class) {
                prev = state;
                if (newState.equals(prev)) {
                    return;
                }
                state = newState;
            }
            SNSStateChangedHandler handler = stateChangedHandler;
            if (handler != null) {
                handler.onStateChanged(prev, newState);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    /**
     * Asks the host app for a new token; must run off the main thread because the host may block.
     * Returns the new token (also kept in the session), or null when there is none.
     */
    @Nullable
    @WorkerThread
    public static String renewToken() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("The access token is renewed off the main thread");
        }
        TokenExpirationHandler handler = tokenExpirationHandler;
        if (handler == null) {
            return null;
        }
        String token = handler.onTokenExpired();
        if (token == null || token.isEmpty()) {
            return null;
        }
        synchronized (SdkState.class) {
            if (session != null) {
                session = session.withAccessToken(token);
            }
        }
        return token;
    }

    /** Ends the launch and forgets the callbacks. */
    public static synchronized void shutdown() {
        isInitialized = false;
        tokenExpirationHandler = null;
        stateChangedHandler = null;
    }
}
