package de.authada.library.api.pinChanger;

import android.content.Context;
import android.nfc.NfcAdapter;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): changes the card's PIN over NFC; ends with NFC_NOT_ACTIVE
 * without an enabled NFC adapter. */
public final class PinChanger {

    private volatile boolean stopped;

    public static PinChanger start(Context context, String oldPin, String newPin, PinChangerCallback callback) {
        PinChanger changer = new PinChanger();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null || !adapter.isEnabled()) {
            callback.onProcessTerminated(TerminationReason.NFC_NOT_ACTIVE);
        } else {
            callback.onEidCardCheckFailed(de.authada.library.api.CheckFailedReason.NO_EID_CARD);
        }
        return changer;
    }

    public void stop() {
        stopped = true;
    }
}
