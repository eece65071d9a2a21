package co.evvalio.android_sdk.ui.instant_bank_transfer;

import android.view.MotionEvent;
import android.view.View;

// Forwards touch events of the bank transfer web view to its handler.
public final class InstantBankTransferTouchListener implements View.OnTouchListener {
    public InstantBankTransferTouchListener() {}

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event consumed.
        return InstantBankTransferWebViewKt.onWebViewTouch(v, event);
    }

    /**
     * The int argument is unused; this matches the no-argument constructor.
     */
    public InstantBankTransferTouchListener(int i) {}
}
