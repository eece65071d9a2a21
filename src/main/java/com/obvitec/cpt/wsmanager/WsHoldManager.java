/*
 * Subclasses WsManager only to give the account socket its own type; its Builder mirrors
 * WsManager.Builder field for field and builds this class instead.
 */
package com.obvitec.cpt.wsmanager;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The websocket for account pushes (positions, orders, balance). It behaves as WsManager; its own
 * Builder returns a WsHoldManager.
 */
public class WsHoldManager extends WsManager {

    /**
     * Protected, so instances come from the Builder.
     */
    protected WsHoldManager(Context context, String wsUrl, boolean needReconnect, OkHttpClient client) {
        super(context, wsUrl, needReconnect, client);
    }

    public static class Builder {
        private final Context mContext;
        private String wsUrl;
        /**
         * Reconnecting is on unless turned off.
         */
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
         * The client may stay null; the parent then makes a default one on first connect.
         */
        public WsHoldManager build() {
            return new WsHoldManager(mContext, wsUrl, needReconnect, mOkHttpClient);
        }
    }
}
