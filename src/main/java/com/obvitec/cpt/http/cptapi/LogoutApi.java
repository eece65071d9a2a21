/*
 * Parameterless request that only names the logout endpoint.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/current/logout";
    }
}
