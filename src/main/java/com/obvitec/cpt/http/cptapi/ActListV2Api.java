/*
 * Builds the activity list path from its own state instead of sending fields. Both fields are
 * marked HttpIgnore, so clientType is spliced into the path, and categoryId, when set, is appended
 * as a query string.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class ActListV2Api implements IRequestApi {

    public static final int DEFAULT_CLIENT_TYPE = 5;

    @HttpIgnore
    private Integer categoryId;

    @HttpIgnore
    private int clientType = DEFAULT_CLIENT_TYPE;

    @Override
    public String getApi() {
        // Example: with the defaults this yields integrate/public/activity/v2/5/list; with
        // categoryId 7 it yields integrate/public/activity/v2/5/list?categoryId=7.
        String api = "integrate/public/activity/v2/" + clientType + "/list";
        if (categoryId != null) {
            return api + "?categoryId=" + categoryId;
        }
        return api;
    }

    public ActListV2Api setCategoryId(Integer id) {
        categoryId = id;
        return this;
    }

    public ActListV2Api setClientType(int type) {
        clientType = type;
        return this;
    }
}
