/*
 * Names a fixed banner-list path; with no fields, the request sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class BannerHomeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "config/public/banner/list/2/5";
    }

}
