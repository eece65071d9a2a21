/*
 * A Runnable whose run calls NfcConnectionHandler.closeOnTimeout, so it can be posted as a task.
 */
package com.sp.shuftipro_sdk.utilities;

public final class NfcConnectRunnable implements Runnable {
    public NfcConnectRunnable() {}

    @Override
    public final void run() {
        NfcConnectionHandler.closeOnTimeout();
    }

    public NfcConnectRunnable(int i) {}
}
