/*
 * Describes the integrate/public/v2/activity/5/list request, which has a fixed path and no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ActListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "integrate/public/v2/activity/5/list";
    }
}
