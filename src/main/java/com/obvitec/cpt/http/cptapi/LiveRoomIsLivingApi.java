/*
 * Sends a live-room id as a parameter to the is-living endpoint.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 是否直播中
 */
public final class LiveRoomIsLivingApi implements IRequestApi {

    /**
     * As a primitive long, a room id that is never set stays 0 rather than null.
     */
    private long liveRoomId;

    public LiveRoomIsLivingApi setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
        return this;
    }

    @Override
    public String getApi() {
        return "live/portal/live/room/is-living";
    }
}
