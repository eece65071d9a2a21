/*
 * Names the parameterless request for the user's current card information.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UInfoForApplyUCardApi implements IRequestApi {

    @Override
    public String getApi() {

        return "user/my/card/current/info";
    }
}
