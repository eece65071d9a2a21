/*
 * Unfollows a streamer whose id goes into the path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 取关
 */
public final class LiveUnfollowApi implements IRequestApi {

    @HttpIgnore
    private final long streamerId;

    public LiveUnfollowApi(long streamerId) {
        this.streamerId = streamerId;
    }

    @Override
    public String getApi() {
        return "live/portal/live/unfollow/" + streamerId;
    }
}
