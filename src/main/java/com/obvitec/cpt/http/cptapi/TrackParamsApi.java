/*
 * Names the register URL tracking parameters path and carries no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TrackParamsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "analy/track/register-url/params";
    }
}
