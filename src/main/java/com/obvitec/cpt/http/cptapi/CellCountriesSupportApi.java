/*
 * Names the fixed path for countries supported for SMS; with no fields, the request sends no
 * parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class CellCountriesSupportApi implements IRequestApi {

    @Override
    public String getApi() {
        return "config/public/sms/countries/supported";
    }
}
