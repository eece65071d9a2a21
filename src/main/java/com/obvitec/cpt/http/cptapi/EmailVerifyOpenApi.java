/*
 * Calls the endpoint for turning on email verification, and it sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class EmailVerifyOpenApi implements IRequestApi {
    @Override
    public String getApi() {
        return "user/v4/user/open/email";
    }
}
