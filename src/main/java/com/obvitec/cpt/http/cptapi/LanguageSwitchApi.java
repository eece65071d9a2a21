/*
 * Request with no parameters that only names its endpoint path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class LanguageSwitchApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/users/lang/opt";
    }
}
