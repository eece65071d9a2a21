package com.obvitec.cpt.http.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.obvitec.cpt.other.AppConfig;

/**
 * The default server of every Api that names none: AppConfig's host under the fapi/ path, with
 * JSON bodies.
 */
public class RequestServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }

    @NonNull
    @Override
    public String getPath() {
        return "/fapi/";
    }

    @Nullable
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
