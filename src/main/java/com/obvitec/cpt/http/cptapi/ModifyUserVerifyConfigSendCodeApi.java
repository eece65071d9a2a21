/*
 * Parameterless request for the verification verify-code path; it carries no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyUserVerifyConfigSendCodeApi implements IRequestApi{
        @Override
            public String getApi() {
                return  "user/user/verification/verify-code";
            }
}
