/*
 * Parameterless request for the finance/mam/haveAccount endpoint; it carries only the path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamHaveAccountApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/mam/haveAccount";
    }
}
