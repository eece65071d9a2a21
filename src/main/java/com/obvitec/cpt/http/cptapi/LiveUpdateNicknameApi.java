/*
 * Sends the new nickname as its only parameter; the setter stores it unchecked and chains.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 更新昵称
 */
public final class LiveUpdateNicknameApi implements IRequestApi {

    /**
     * A nickname that is never set stays null.
     */
    private String nickname;

    public LiveUpdateNicknameApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override
    public String getApi() {
        return "live/portal/live/nickname/update";
    }
}
