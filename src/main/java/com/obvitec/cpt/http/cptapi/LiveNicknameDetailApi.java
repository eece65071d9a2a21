/*
 * Parameterless request: no user id is passed here, only the nickname detail path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 查询当前登录用户在当前平台下的昵称
 */
public final class LiveNicknameDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return "live/portal/live/nickname/detail";
    }
}
