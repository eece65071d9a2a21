/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * SocketIOManager.emitterCallback.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class SocketMessageListener implements Emitter.Listener {
    public SocketMessageListener() {}

    @Override
    public final void call(Object[] args) {
        SocketIOManager.emitterCallback(args);

    }

    public SocketMessageListener(int i) {}
}
