/*
 * Holds four lists of host strings read from JSON, each bound by Gson through the key in its
 * @SerializedName annotation; the getters and setters pass the list references through without
 * copying.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HostConfigEntity {
    /**
     * A key absent from the JSON leaves its list null rather than empty, so callers must check
     * before iterating.
     */
    @SerializedName("apiHosts")
    private List<String> apiHosts;
    @SerializedName("cpta")
    private List<String> cpta;
    @SerializedName("cpti")
    private List<String> cpti;
    @SerializedName("wsHosts")
    private List<String> wsHosts;

    public List<String> getApiHosts() {
        return this.apiHosts;
    }

    public List<String> getCpta() {
        return this.cpta;
    }

    public List<String> getCpti() {
        return this.cpti;
    }

    public List<String> getWsHosts() {
        return this.wsHosts;
    }

    public void setApiHosts(List<String> apiHosts) {
        this.apiHosts = apiHosts;
    }

    public void setCpta(List<String> cpta) {
        this.cpta = cpta;
    }

    public void setCpti(List<String> cpti) {
        this.cpti = cpti;
    }

    public void setWsHosts(List<String> wsHosts) {
        this.wsHosts = wsHosts;
    }
}
