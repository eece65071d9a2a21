/*
 * Collects the live-room id and the user's id, name and avatar through chained setters for the
 * chat-token endpoint. No value is checked or defaulted beyond Java's own defaults.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class LiveChatTokenApi implements IRequestApi {
    /**
     * A room id that is never set stays 0, while the three string fields stay null.
     */
    private long liveRoomId;
    private String userId;
    private String username;
    private String avatar;

    public LiveChatTokenApi setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
        return this;
    }

    public LiveChatTokenApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public LiveChatTokenApi setUsername(String username) {
        this.username = username;
        return this;
    }

    public LiveChatTokenApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    @Override
    public String getApi() {
        return "live/portal/live/chat/token";
    }
}
