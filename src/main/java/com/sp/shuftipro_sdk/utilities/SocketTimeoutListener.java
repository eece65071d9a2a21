/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * SocketIOManager.backsideListenerCallback.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class SocketTimeoutListener implements Emitter.Listener {
    public SocketTimeoutListener() {}

    @Override
    public final void call(Object[] args) {
        SocketIOManager.backsideListenerCallback(args);

    }

    public SocketTimeoutListener(int i) {}
}
