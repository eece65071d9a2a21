/*
 * Sends a streamer id as a parameter, not in the path, to the follow check endpoint.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 检查关注
 */
public final class LiveFollowCheckApi implements IRequestApi {

    private long streamerId;

    public LiveFollowCheckApi setStreamerId(long streamerId) {
        this.streamerId = streamerId;
        return this;
    }

    @Override
    public String getApi() {
        return "live/portal/live/follow/check";
    }
}
