/*
 * Requests an access token for the identity check at getApi's path. Through IRequestCache it
 * returns NO_CACHE, so each call goes to the server instead of reusing a stored reply.
 */
package com.obvitec.cpt.http.cptapi;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestCache;
import com.hjq.http.model.CacheMode;

/**
 *    desc   : shufuti获取token
 */
public final class ShufutiProAccessTokenApi implements IRequestApi, IRequestCache {


    @Override
    public String getApi() {
        return "user/my/kyc/app/shuftipro/token";
    }

    @NonNull
    @Override
    public CacheMode getMode() {
        return CacheMode.NO_CACHE;
    }

    public static  class Bean {
        /**
         * With no SerializedName annotation, Gson maps this field by its own name, so the reply
         * key must read access_token exactly.
         */
        private String access_token;

        public String getAccessToken() {
            return access_token;
        }

        public void setAccessToken(String access_token) {
            this.access_token = access_token;
        }
    }
}
