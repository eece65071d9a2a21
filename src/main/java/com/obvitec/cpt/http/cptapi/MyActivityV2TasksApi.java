/*
 * Parameterless request for integrate/my/activity/v2/tasks; only the path is sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class MyActivityV2TasksApi implements IRequestApi{
        @Override
            public String getApi() {
                return  "integrate/my/activity/v2/tasks";
            }
}
