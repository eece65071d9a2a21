/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * SocketIOManager.onDisconnectCallback.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class SocketErrorListener implements Emitter.Listener {
    public SocketErrorListener() {}

    @Override
    public final void call(Object[] args) {
        SocketIOManager.onDisconnectCallback(args);

    }

    public SocketErrorListener(int i) {}
}
