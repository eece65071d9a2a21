/*
 * Request server with the AppConfig host and a JSON body type; unlike FormRequestServer, it does
 * not override getPath here.
 */
package com.obvitec.cpt.http.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.obvitec.cpt.other.AppConfig;

/**
 * 修改可自己独立完成接口的请求
 */
public class RequestServerWithNoPath implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }

    @Nullable
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

}
