/*
 * Requests the KYC configuration for one country, given as a string id that stays null until set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KycConfigApi implements IRequestApi {


    private String countryId;


    public KycConfigApi setCountryId(String countryId) {
        this.countryId = countryId;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/kyc/country/config";
    }
}
