/*
 * Follows a streamer whose id goes into the path, not the parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 关注
 */
public final class LiveFollowApi implements IRequestApi {

    @HttpIgnore
    private final long streamerId;

    public LiveFollowApi(long streamerId) {
        this.streamerId = streamerId;
    }

    @Override
    public String getApi() {
        return "live/portal/live/follow/" + streamerId;
    }
}
