/*
 * Request to set the user's k-line colour choice through a boxed type code that stays null if
 * unset.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KLineColorChangeApi implements IRequestApi {

    private Integer type;

    public KLineColorChangeApi setType(Integer type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "user/users/kline/set";
    }
}
