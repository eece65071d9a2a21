/*
 * Request whose address is whatever fileUrl the caller sets.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.http.model.RequestServerWithNoHost;

public class HostListApi extends RequestServerWithNoHost implements IRequestApi {

    /**
     * HttpIgnore keeps this out of the request parameters. getApi returns null until it is set.
     */
    @HttpIgnore
    private String fileUrl;

    public HostListApi setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    @Override
    public String getApi() {
        return fileUrl;
    }

}
