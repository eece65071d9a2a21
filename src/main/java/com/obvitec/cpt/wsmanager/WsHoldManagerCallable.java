/*
 * Returns the SOCKS proxy built by WsManagerHelper.createSocksProxy, so that building it can run
 * as a Callable on a background scheduler.
 */
package com.obvitec.cpt.wsmanager;

import java.net.Proxy;
import java.util.concurrent.Callable;

public final class WsHoldManagerCallable implements Callable<Proxy> {

    public WsHoldManagerCallable() {

    }

    @Override
    public final Proxy call() {
        return WsHoldManagerHelper.createSocksProxy();
    }
}
