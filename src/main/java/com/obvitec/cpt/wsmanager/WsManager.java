/*
 * Keeps one OkHttp websocket per instance and a status field shared between the OkHttp callback
 * thread and the main thread. startConnect and the reconnect timer both go through buildConnect,
 * which opens a socket only from a disconnected or reconnecting state. The listener updates the
 * status, ignores stale sockets for status changes, and forwards events to the WsStatusListener on
 * the main thread. A failure schedules a delayed reconnect unless reconnecting is off or
 * stopConnect was called.
 */
package com.obvitec.cpt.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.obvitec.cpt.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * One OkHttp websocket to one url. Status callbacks are delivered on the main thread. When
 * needReconnect is set, a connection that fails (not one closed through stopConnect) is opened
 * again after a delay that grows with each attempt.
 */
public class WsManager {
    private static final String TAG = "WsManager";
    private static final int DISCONNECTED = -1;
    private static final int CONNECTING = 0;
    private static final int CONNECTED = 1;
    /**
     * Set while a reconnect is pending; buildConnect treats it like DISCONNECTED.
     */
    private static final int RECONNECT = 2;
    private static final long RECONNECT_INTERVAL = 2000;
    /**
     * Cap on the reconnect delay, which grows by RECONNECT_INTERVAL with each attempt.
     */
    private static final long RECONNECT_MAX_TIME = 30 * 1000;

    private final Context mContext;
    private final String wsUrl;
    private final boolean isNeedReconnect;
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private WsStatusListener wsStatusListener;
    /**
     * Volatile because the OkHttp callback thread writes it and callers on other threads read it.
     */
    private volatile int mCurrentStatus = DISCONNECTED;
    private volatile boolean isManualClose = false;
    /**
     * Counts attempts since the last open or stopConnect, and sets the next delay.
     */
    private int reconnectCount = 0;
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted on wsMainHandler, so it runs on the main thread, and the listener hears
            // onReconnect before the new socket starts.
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Events from a socket that a newer buildConnect has replaced are dropped here.
            if (!isCurrent(webSocket)) {
                return;
            }
            mCurrentStatus = CONNECTED;
            // A successful open restarts the backoff at 2 s.
            reconnectCount = 0;
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            if (isCurrent(webSocket)) {
                mCurrentStatus = DISCONNECTED;
            }
            // Answering the peer's close with the same code completes the close handshake, after
            // which onClosed follows.
            webSocket.close(code, reason);
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (isCurrent(webSocket)) {
                mCurrentStatus = DISCONNECTED;
            }
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // A failure on a replaced socket neither changes the status nor schedules a reconnect.
            if (!isCurrent(webSocket)) {
                return;
            }
            mCurrentStatus = DISCONNECTED;
            LogUtils.e(TAG, "failure " + wsUrl + " " + t);
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onFailure(t, response);
                }
                // Called inside the main-thread task, so the reconnect bookkeeping and the handler
                // post happen on the main thread.
                tryReconnect();
            });
        }
    };

    /**
     * Used by the builders; the client may be null, then a default one is made.
     */
    protected WsManager(Context context, String wsUrl, boolean needReconnect, OkHttpClient client) {
        this.mContext = context;
        this.wsUrl = wsUrl;
        this.isNeedReconnect = needReconnect;
        this.mOkHttpClient = client;
    }

    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    public boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    /**
     * Opens the socket unless it is already open or opening.
     */
    public void startConnect() {
        // Clears an earlier stopConnect so that failures can trigger reconnects again.
        isManualClose = false;
        buildConnect();
    }

    /**
     * Closes the socket and stops reconnecting until startConnect is called again.
     */
    public void stopConnect() {
        isManualClose = true;
        // Drops any pending reconnect before closing, so the timer cannot reopen the socket.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
        WebSocket webSocket = mWebSocket;
        mCurrentStatus = DISCONNECTED;
        // close returns false when the socket is already closing, closed or cancelled; cancel then
        // releases it at once.
        if (webSocket != null && !webSocket.close(1000, "normal close")) {
            webSocket.cancel();
        }
    }

    /**
     * Queues a text frame; false when not connected or the frame was refused.
     */
    public boolean sendMessage(String msg) {
        WebSocket webSocket = mWebSocket;
        // Checked on a local copy so a concurrent buildConnect cannot swap the socket between the
        // checks and the send.
        return webSocket != null && mCurrentStatus == CONNECTED && webSocket.send(msg);
    }

    public boolean sendMessage(ByteString byteString) {
        WebSocket webSocket = mWebSocket;
        return webSocket != null && mCurrentStatus == CONNECTED && webSocket.send(byteString);
    }

    private synchronized void buildConnect() {
        // Makes repeated startConnect calls, or a reconnect racing an open connection, do nothing.
        if (mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) {
            return;
        }
        mCurrentStatus = CONNECTING;
        // The default client is made once, on the first connect, and reused for every reconnect.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
        }
        Request request = new Request.Builder().url(wsUrl).build();
        // newWebSocket returns at once and connects in the background, so the status stays
        // CONNECTING until onOpen or onFailure.
        mWebSocket = mOkHttpClient.newWebSocket(request, mWebSocketListener);
    }

    /**
     * Synchronized with buildConnect, so a callback never runs before mWebSocket is assigned.
     */
    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == mWebSocket;
    }

    private void tryReconnect() {
        // Nothing is scheduled when reconnecting is off or the close was manual; the status then
        // stays DISCONNECTED.
        if (!isNeedReconnect || isManualClose) {
            return;
        }
        mCurrentStatus = RECONNECT;
        // reconnectCount 0 gives 2000 ms, 2 gives 6000 ms, and 20 gives min(42000, 30000) = 30000
        // ms.
        long delay = Math.min(RECONNECT_INTERVAL * (reconnectCount + 1), RECONNECT_MAX_TIME);
        reconnectCount++;
        // Removing first keeps at most one reconnect pending.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        wsMainHandler.postDelayed(reconnectRunnable, delay);
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the task runs at once, which keeps callback order; otherwise it is
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            wsMainHandler.post(runnable);
        }
    }

    /**
     * Builds a WsManager: wsUrl is required, the client is optional.
     */
    public static class Builder {
        private final Context mContext;
        private String wsUrl;
        private boolean needReconnect = true;
        private OkHttpClient mOkHttpClient;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder wsUrl(String url) {
            wsUrl = url;
            return this;
        }

        public Builder client(OkHttpClient client) {
            mOkHttpClient = client;
            return this;
        }

        public Builder needReconnect(boolean val) {
            needReconnect = val;
            return this;
        }

        /**
         * needReconnect defaults to true; a null client is replaced on first connect.
         */
        public WsManager build() {
            return new WsManager(mContext, wsUrl, needReconnect, mOkHttpClient);
        }
    }
}
