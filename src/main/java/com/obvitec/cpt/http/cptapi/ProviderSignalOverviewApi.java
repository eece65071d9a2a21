/*
 * Request with no parameters; getApi returns the fixed path copytrade/web/provider/signal/overview
 * and nothing else is sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ProviderSignalOverviewApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/web/provider/signal/overview";
    }
}
