package com.obvitec.cpt.ui.fragment;

public final class HoldPanelRunner implements Runnable {
    public HoldPanelRunner() {
    }

    /**
     * The int argument is ignored; both constructors do the same.
     */
    public HoldPanelRunner(int i) {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The same step as the delayed reset after a close in KLineHoldPanelFragment.
        com.obvitec.cpt.app.AppApplication.getsInstance().pushEnabled = false;
    }
}
