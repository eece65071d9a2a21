/*
 * Names the subscription list count path and carries no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SubscriptionListCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "copytrade/subscription/list/count";
    }
}
