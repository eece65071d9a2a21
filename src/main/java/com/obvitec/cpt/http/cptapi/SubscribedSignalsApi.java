/*
 * Builds the request for signals the user is subscribed to, filtered by activation status,
 * platform and a list of status codes.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class SubscribedSignalsApi implements IRequestApi {

    /**
     * All three filters are boxed or a list, so each stays null until its setter is called.
     */
    private Integer activationStatus;
    private Integer platform;
    private List<Integer> statusList;

    public SubscribedSignalsApi setActivationStatus(Integer activationStatus) {
        this.activationStatus = activationStatus;
        return this;
    }

    public SubscribedSignalsApi setPlatform(Integer platform) {
        this.platform = platform;
        return this;
    }

    public SubscribedSignalsApi setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/subscription/subscribed-signals";
    }
}
