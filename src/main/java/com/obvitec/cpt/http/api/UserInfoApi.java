/*
 * Describes the user/info request, which sends no fields and has an empty, non-static inner Bean.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/info";
    }

    public final class Bean {
    }
}
