package de.authada.library.api.unblock;

import android.content.Context;
import android.nfc.NfcAdapter;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): unblocks the card with the PUK over NFC; ends with
 * NFC_NOT_ACTIVE without an enabled NFC adapter. */
public final class Unblocker {

    private volatile boolean stopped;

    public static Unblocker start(Context context, String puk, UnblockerCallback callback) {
        Unblocker unblocker = new Unblocker();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null || !adapter.isEnabled()) {
            callback.onProcessTerminated(UnblockerTerminationReason.NFC_NOT_ACTIVE);
        } else {
            callback.onEidCardCheckFailed(UnblockerCheckFailedReason.NO_EID_CARD);
        }
        return unblocker;
    }

    public void stop() {
        stopped = true;
    }
}
