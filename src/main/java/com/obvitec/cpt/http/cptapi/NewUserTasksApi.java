/*
 * Parameterless request for the new-user task list under integrate/my/activity/v2.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class NewUserTasksApi implements IRequestApi{
        @Override
            public String getApi() {
                return  "integrate/my/activity/v2/new-user/tasks";
            }
}
