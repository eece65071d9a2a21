/*
 * Queries copytrade/public/option/enum, sending its single type field, set through a chained
 * setter, as the request parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class CommonEnumOptionApi implements IRequestApi {
    private String type;

    @Override
    public String getApi() {
        return "copytrade/public/option/enum";
    }

    public CommonEnumOptionApi setType(String type) {
        this.type = type;
        return this;
    }
}
