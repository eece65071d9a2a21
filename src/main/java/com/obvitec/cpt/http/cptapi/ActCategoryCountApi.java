/*
 * Describes the integrate/public/activity/v2/category/count request, which declares no request
 * fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ActCategoryCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "integrate/public/activity/v2/category/count";
    }
}
