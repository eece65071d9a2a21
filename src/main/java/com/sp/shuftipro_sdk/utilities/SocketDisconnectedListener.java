/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * SocketIOManager.onConnectErrorCallback.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class SocketDisconnectedListener implements Emitter.Listener {
    public SocketDisconnectedListener() {}

    @Override
    public final void call(Object[] args) {
        SocketIOManager.onConnectErrorCallback(args);

    }

    public SocketDisconnectedListener(int i) {}
}
