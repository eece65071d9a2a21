/*
 * Calls the demo account opening endpoint, and it sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class DemoAccountOpenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/demoOpen";
    }
}
