/*
 * Request server for a fixed external HTTPS host with an /economicevents/ path and JSON bodies; it
 * does not read AppConfig, so host changes there do not affect it.
 */
package com.obvitec.cpt.http.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestTCServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        return "https://api.tradingcentral.com";
    }

    @NonNull
    @Override
    public String getPath() {
        return "/economicevents/";
    }

    @Nullable
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
