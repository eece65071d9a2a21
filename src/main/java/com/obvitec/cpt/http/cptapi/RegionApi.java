/*
 * Fetches the region list with a request that has no fields, on a public path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RegionApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/public/common/address/region";
    }
}
