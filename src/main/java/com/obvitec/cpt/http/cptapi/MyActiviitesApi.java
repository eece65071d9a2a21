/*
 * Parameterless request for integrate/my/activity/v2/list; it carries no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class MyActiviitesApi implements IRequestApi{
        @Override
            public String getApi() {
                return  "integrate/my/activity/v2/list";
            }
}
