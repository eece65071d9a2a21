/*
 * Requests the supported country list, and it sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class CountriesSupportApi implements IRequestApi {

    @Override
    public String getApi() {
        return "config/countries/supported";
    }
}
