/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * NsServiceSocketConnectionHandler.onConnect.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class NsServiceConnectListener implements Emitter.Listener {
    public NsServiceConnectListener() {}

    @Override
    public final void call(Object[] args) {
        NsServiceSocketConnectionHandler.onConnect(args);
    }

    public NsServiceConnectListener(int i) {}
}
