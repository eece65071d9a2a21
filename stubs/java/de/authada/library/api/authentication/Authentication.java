package de.authada.library.api.authentication;

import android.content.Context;
import android.nfc.NfcAdapter;

import java.util.HashMap;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): a session with the eID server that reads the card over NFC.
 * Starting needs an enabled NFC adapter; without one the start ends with NFC_NOT_ACTIVE. */
public final class Authentication {

    private final Context context;
    private final String url;
    private final String mobileToken;
    private volatile boolean stopped;

    private Authentication(Context context, String url, String mobileToken) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.mobileToken = mobileToken;
    }

    /** Starts a session; the outcome goes to callback. */
    public static Authentication start(Context context, String url, String mobileToken, String certificatePem, StartCallback callback) {
        Authentication authentication = new Authentication(context, url, mobileToken);
        if (mobileToken == null || mobileToken.isEmpty()) {
            callback.onProcessTerminated(StartTerminationReason.INVALID_MOBILE_TOKEN);
        } else if (!nfcEnabled(context)) {
            callback.onProcessTerminated(StartTerminationReason.NFC_NOT_ACTIVE);
        } else {
            HashMap<String, String> data = new HashMap<>();
            data.put("url", url);
            callback.onSuccess(Integer.toHexString(mobileToken.hashCode()), data, new String[0]);
        }
        return authentication;
    }

    /** Reads the card with the PIN; without a card within reach the card counts as lost. */
    public void authenticate(Pin pin, AuthenticationCallback callback) {
        if (stopped) {
            return;
        }
        if (!nfcEnabled(context)) {
            callback.onProcessTerminated(PinTerminationReason.CARD_LOST);
            return;
        }
        callback.onEidCardCheckFailed(de.authada.library.api.CheckFailedReason.NO_EID_CARD);
    }

    public void stop() {
        stopped = true;
    }

    static boolean nfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
