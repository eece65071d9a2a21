/*
 * Parameterless request for the modify-password verify-code path under user/my; it carries no
 * fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyPwdVerifyCodeApi implements IRequestApi{
        @Override
            public String getApi() {
                return  "user/my/modify-password/verify-code";
            }
}
