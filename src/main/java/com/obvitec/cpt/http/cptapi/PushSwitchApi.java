/*
 * Saves push settings to apppush/push/user/config by sending the whole configs list of
 * PushConfigApi.Bean items. configs stays null until setConfigs is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class PushSwitchApi implements IRequestApi {

    private List<PushConfigApi.Bean> configs;

    @Override
    public String getApi() {
        return "apppush/push/user/config";
    }

    public PushSwitchApi setConfigs(List<PushConfigApi.Bean> configs) {
        this.configs = configs;
        return this;
    }
}
