/*
 * Targets the same subscribe path as UserTcApi but carries no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class UserTcAuthorizationApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/tc/subscribe";
    }
}
