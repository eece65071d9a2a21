/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * NsServiceSocketConnectionHandler.onDisconnect.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class NsServiceDisconnectListener implements Emitter.Listener {
    public NsServiceDisconnectListener() {}

    @Override
    public final void call(Object[] args) {
        NsServiceSocketConnectionHandler.onDisconnect(args);
    }

    public NsServiceDisconnectListener(int i) {}
}
