/*
 * Describes the user/logout request, which declares no request fields.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/logout";
    }
}
