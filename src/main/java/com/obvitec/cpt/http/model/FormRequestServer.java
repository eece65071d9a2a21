/*
 * Gives the HTTP library the host from AppConfig, the /fapi/ path and a JSON body type;
 * RequestCacheServer returns the same values but also overrides getMode.
 */
package com.obvitec.cpt.http.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.obvitec.cpt.other.AppConfig;

public class FormRequestServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        // The host is read from AppConfig on each call, not stored here.
        return AppConfig.getHostUrl();
    }

    @NonNull
    @Override
    public String getPath() {
        // This path has a leading slash, like the path in RequestCacheServer.
        return "/fapi/";
    }

    @Nullable
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
