/*
 * Calls the open/ga path with no parameters, since the class declares no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class GaOpenApi implements IRequestApi {

    public GaOpenApi() {
    }

    @Override
    public String getApi() {
        return "user/user/open/ga";
    }

}
