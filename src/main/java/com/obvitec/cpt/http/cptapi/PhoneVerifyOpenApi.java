/*
 * Request to user/v4/user/open/cell that carries no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class PhoneVerifyOpenApi implements IRequestApi {
    @Override
    public String getApi() {
        return "user/v4/user/open/cell";
    }
}
