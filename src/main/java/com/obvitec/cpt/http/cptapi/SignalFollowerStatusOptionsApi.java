/*
 * Parameterless request for the follower subscription status options offered as filters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignalFollowerStatusOptionsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/signal/follower/status-options";
    }

}
