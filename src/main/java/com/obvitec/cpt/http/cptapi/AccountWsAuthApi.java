/*
 * Describes the push/auth/key request, which declares no request fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AccountWsAuthApi implements IRequestApi {

    @Override
    public String getApi() {
        return "push/auth/key";
    }
}
