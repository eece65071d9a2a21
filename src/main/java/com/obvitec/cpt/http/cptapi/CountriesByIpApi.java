/*
 * Requests the country list, sending selectByIp as a parameter, and its chained setter can turn
 * that flag off.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class CountriesByIpApi implements IRequestApi {
    /**
     * The flag starts as true, so the IP-based selection is requested unless setSelectByIp(false)
     * is called.
     */
    private boolean selectByIp = true;

    @Override
    public String getApi() {
        return "config/public/countries";
    }

    public CountriesByIpApi setSelectByIp(boolean selectByIp) {
        this.selectByIp = selectByIp;
        return this;
    }
}
