package de.authada.library.api.authentication;

import android.content.Context;
import android.nfc.NfcAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): a session with the eID server that reads the card over NFC.
 * Starting needs an enabled NFC adapter; without one the start ends with NFC_NOT_ACTIVE. The card within reach is the
 * host's file named by the system property authada.card (its text is the card's data, the read's result); its PIN is
 * authada.card.pin (default 123456). */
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

    /**
     * Reads the card with the PIN: its data is the result. Without NFC the card counts as lost; without a card
     * within reach the check fails; a wrong PIN is reported; an unreadable card is invalid.
     */
    public void authenticate(Pin pin, AuthenticationCallback callback) {
        if (stopped) {
            return;
        }
        if (!nfcEnabled(context)) {
            callback.onProcessTerminated(PinTerminationReason.CARD_LOST);
            return;
        }
        String card = System.getProperty("authada.card");
        if (card == null) {
            callback.onEidCardCheckFailed(de.authada.library.api.CheckFailedReason.NO_EID_CARD);
            return;
        }
        callback.onEidCardFound();
        if (!System.getProperty("authada.card.pin", "123456").equals(pin.pin)) {
            callback.onSecretWrong(de.authada.library.api.SecretWrong.PIN_WRONG_TWO_PIN_TRIES_LEFT_PIN_REQUIRED);
            return;
        }
        String data;
        try {
            data = new String(Files.readAllBytes(Paths.get(card)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            callback.onProcessTerminated(PinTerminationReason.EID_INVALID);
            return;
        }
        callback.onAuthenticationProgress(50);
        callback.onAuthenticationProgress(100);
        callback.onSuccess(data);
    }

    public void stop() {
        stopped = true;
    }

    static boolean nfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
