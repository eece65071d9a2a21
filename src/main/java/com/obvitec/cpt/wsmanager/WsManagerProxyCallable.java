/*
 * Returns the SOCKS proxy from WsManagerHelper.createSocksProxy; keepWsAlive runs it on an IO
 * thread.
 */
package com.obvitec.cpt.wsmanager;

import java.net.Proxy;
import java.util.concurrent.Callable;

public final class WsManagerProxyCallable implements Callable<Proxy> {

    public WsManagerProxyCallable() {

    }

    @Override
    public final Proxy call() {
        return WsManagerHelper.createSocksProxy();
    }
}
