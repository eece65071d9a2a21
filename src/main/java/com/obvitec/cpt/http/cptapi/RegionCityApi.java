/*
 * Fetches the cities of one region, sending code as the only field to the public city path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RegionCityApi implements IRequestApi {
    private String code;

    public RegionCityApi setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "user/public/common/address/city";
    }
}
