/*
 * Fetches the app's public base settings from config/public/app/base/setting, with no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PublicConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "config/public/app/base/setting";
    }
}
