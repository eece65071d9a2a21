/*
 * A parameterless request that only names the user's agreement re-consent path through getApi.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class AgreementReConsentListApi implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "user/my/agreement/re-consent";
    }
}
