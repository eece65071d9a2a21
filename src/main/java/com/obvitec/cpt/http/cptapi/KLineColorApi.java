/*
 * Parameterless request to read the user's k-line colour info.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KLineColorApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/users/kline/info";
    }
}
