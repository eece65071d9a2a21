/*
 * A socket.io Emitter listener that forwards each event's argument array unchanged to
 * NsServiceSocketConnectionHandler.onError.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class NsServiceErrorListener implements Emitter.Listener {
    public NsServiceErrorListener() {}

    @Override
    public final void call(Object[] args) {
        NsServiceSocketConnectionHandler.onError(args);
    }

    public NsServiceErrorListener(int i) {}
}
