/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * SocketIOManager.onConnectCallback.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class SocketConnectedListener implements Emitter.Listener {
    public SocketConnectedListener() {}

    @Override
    public final void call(Object[] args) {
        SocketIOManager.onConnectCallback(args);

    }

    public SocketConnectedListener(int i) {}
}
