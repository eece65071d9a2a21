/*
 * Request server that returns empty strings for host and path, so this server adds no address
 * prefix; bodies are sent as JSON.
 */
package com.obvitec.cpt.http.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestServerWithNoHost implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        return "";
    }

    @NonNull
    @Override
    public String getPath() {
        return "";
    }

    @Nullable
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
