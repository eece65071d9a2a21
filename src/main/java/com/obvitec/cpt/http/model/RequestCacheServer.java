/*
 * Request server with the same host, path and body type as FormRequestServer; it differs only in
 * getMode, so requests sent through it are answered from stored responses.
 */
package com.obvitec.cpt.http.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;
import com.obvitec.cpt.other.AppConfig;

/**
 *    desc   : 返回缓存数据
 */
public class RequestCacheServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        // The host is read from AppConfig on each call, as in FormRequestServer.
        return AppConfig.getHostUrl();
    }

    @NonNull
    @Override
    public String getPath() {
        // This path has a leading slash, like the fapi/ path in FormRequestServer.
        return "/fapi/";
    }

    @Nullable
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public CacheMode getMode() {
        // 只读取缓存，不请求服务器
        return CacheMode.USE_CACHE_ONLY;
    }
}
