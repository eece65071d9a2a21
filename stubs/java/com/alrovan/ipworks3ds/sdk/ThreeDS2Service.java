/**
 * Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): keeps the SDK
 * state, makes the device data for a transaction and shows the challenge as a dialog in which the
 * cardholder confirms or cancels.
 */
package com.alrovan.ipworks3ds.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alrovan.ipworks3ds.sdk.customization.UiCustomization;
import com.alrovan.ipworks3ds.sdk.event.CompletionEvent;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class ThreeDS2Service {
    /** The one service; the callers name it a. */
    public static final ThreeDS2Service a = new ThreeDS2Service();

    private static final String REFERENCE_NUMBER = "3DS_LOA_SDK_STANDIN_000001";

    private boolean initialized;
    private String locale;
    private ClientEventListener clientEventListener;
    private final String sdkAppId = UUID.randomUUID().toString();

    private ThreeDS2Service() {
    }

    public synchronized void initialize(Context context, ConfigParameters configParameters, String locale,
            UiCustomization uiCustomization, ClientEventListener clientEventListener,
            SecurityEventListener securityEventListener) {
        if (initialized) {
            throw new SDKRuntimeException("The 3DS SDK is already initialized");
        }
        if (context == null || configParameters == null) {
            throw new InvalidInputException("context and configParameters are required");
        }
        this.locale = locale;
        this.clientEventListener = clientEventListener;
        this.initialized = true;
        log("initialized");
    }

    /** The device checks of this stand-in find nothing to warn about. */
    public synchronized List<Warning> getWarnings() {
        requireInitialized();
        return Collections.emptyList();
    }

    public synchronized Transaction createTransaction(String directoryServerID, String messageVersion) {
        requireInitialized();
        String sdkTransactionId = UUID.randomUUID().toString();
        JSONObject deviceData = new JSONObject();
        try {
            deviceData.put("sdkTransID", sdkTransactionId);
            deviceData.put("sdkAppID", sdkAppId);
            deviceData.put("directoryServerID", directoryServerID);
            deviceData.put("messageVersion", messageVersion);
            deviceData.put("locale", locale);
        } catch (JSONException e) {
            throw new SDKRuntimeException(e.getMessage());
        }
        log("transaction " + sdkTransactionId);
        // The device data is left as plain JSON text, whereas an SDK following EMV 3-D Secure
        // hands it back encrypted for the directory server.
        return new ChallengeTransaction(new AuthenticationRequestParameters(sdkTransactionId, deviceData.toString(),
                sdkAppId, REFERENCE_NUMBER));
    }

    public synchronized void cleanup(Context context) {
        initialized = false;
        clientEventListener = null;
    }

    private void requireInitialized() {
        if (!initialized) {
            throw new SDKRuntimeException("The 3DS SDK is not initialized");
        }
    }

    private void log(String message) {
        ClientEventListener listener = clientEventListener;
        if (listener != null) {
            listener.fireLog(1, message, null);
        }
    }

    /**
     * One transaction: its device data, and a challenge shown as a dialog that ends with exactly one
     * receiver call.
     */
    private final class ChallengeTransaction implements Transaction {
        private final AuthenticationRequestParameters parameters;
        private AlertDialog dialog;

        ChallengeTransaction(AuthenticationRequestParameters parameters) {
            this.parameters = parameters;
        }

        @Override
        public AuthenticationRequestParameters getAuthenticationRequestParameters() {
            return parameters;
        }

        @Override
        public void doChallenge(Activity activity, ChallengeParameters challengeParameters,
                final ChallengeStatusReceiver receiver, int maxTimeout) {
            if (maxTimeout < 5) {
                throw new InvalidInputException("maxTimeout must be at least 5 minutes");
            }
            if (activity == null || receiver == null) {
                throw new InvalidInputException("activity and receiver are required");
            }
            final boolean[] ended = new boolean[1];
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable timeout = new Runnable() {
                @Override
                public void run() {
                    if (ended[0]) return;
                    ended[0] = true;
                    dismiss();
                    receiver.timedout();
                }
            };
            // The challenge here is a local dialog, and challengeParameters is never read; under
            // EMV 3-D Secure the SDK runs the challenge by exchanging challenge messages with the
            // issuer's access control server, and that server's answer decides the result.
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("3-D Secure")
                    .setMessage("Confirm this payment with your bank.")
                    .setCancelable(false)
                    .setPositiveButton("Confirm", (d, which) -> {
                        if (ended[0]) return;
                        ended[0] = true;
                        handler.removeCallbacks(timeout);
                        // Confirm always reports status "Y" with no check by the issuer.
                        receiver.completed(new CompletionEvent(parameters.getSdkTransactionID(), "Y"));
                    })
                    .setNegativeButton("Cancel", (d, which) -> {
                        if (ended[0]) return;
                        ended[0] = true;
                        handler.removeCallbacks(timeout);
                        receiver.cancelled();
                    })
                    .create();
            log("challenge " + parameters.getSdkTransactionID());
            dialog.show();
            handler.postDelayed(timeout, maxTimeout * 60_000L);
        }

        @Override
        public void close() {
            dismiss();
        }

        private void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
