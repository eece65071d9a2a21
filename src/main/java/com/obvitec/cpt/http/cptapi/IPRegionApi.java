/*
 * Parameterless request whose getApi returns a complete absolute HTTPS address instead of a path
 * relative to a host.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.http.model.RequestServerWithNoHost;

public class IPRegionApi extends RequestServerWithNoHost implements IRequestApi {


    @Override
    public String getApi() {
        return "https://api.ip.sb/geoip";
    }
}
