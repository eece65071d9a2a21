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
        KLineHoldPanelFragment$7.resetBusyFlag();
    }
}
