/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * SocketIOManager.onVerificationStatusCallback.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class SocketReconnectListener implements Emitter.Listener {
    public SocketReconnectListener() {}

    @Override
    public final void call(Object[] args) {
        SocketIOManager.onVerificationStatusCallback(args);

    }

    public SocketReconnectListener(int i) {}
}
