/*
 * Sends a live-room id as a parameter to the announcement endpoint, and the setter chains.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 获取直播间-公告
 */
public final class LiveRoomAnnouncementApi implements IRequestApi {
    /**
     * A room id that is never set stays 0, since the field is a primitive long.
     */
    private long liveRoomId;

    public LiveRoomAnnouncementApi setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
        return this;
    }

    @Override
    public String getApi() {
        return "live/portal/live/room/announcement";
    }
}
