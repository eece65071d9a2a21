/*
 * An abstract base for websocket status callbacks. Every method has a body, so subclasses override
 * only what they need. Only onFailure does work by default: it logs a warning saying whether the
 * failure's cause was a network connection error.
 */
package com.obvitec.cpt.wsmanager.listener;

import io.sentry.android.core.SentryLogcatAdapter;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {
    public void onClosed(int code, String reason) {
    }

    public void onClosing(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
        // Only the cause is tested, not t itself. A SocketTimeoutException passed directly with no
        // cause, or a null t, falls into the not-a-connection-error branch.
        if (t != null && (t.getCause() instanceof SocketTimeoutException || t.getCause() instanceof SocketException || t.getCause() instanceof UnknownHostException)) {
            SentryLogcatAdapter.w("WsStatusListener", "属于连接错误....");
        } else {
            SentryLogcatAdapter.w("WsStatusListener", "不属于连接错误");
        }
    }

    public void onMessage(String msgJson) {
    }

    public void onMessage(ByteString byteString) {
    }

    public void onOpen(Response response) {
    }

    public void onReconnect() {
    }
}
