/*
 * Carries a live-room id and the message text to the chat check endpoint, and both setters chain.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 消息违规检查
 */
public final class LiveChatCheckMessageApi implements IRequestApi {
    /**
     * This is a primitive long, so a room id that is never set stays 0 rather than null.
     */
    private long liveRoomId;
    private String message;

    public LiveChatCheckMessageApi setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
        return this;
    }

    public LiveChatCheckMessageApi setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String getApi() {
        return "live/portal/live/chat/check-message";
    }
}
