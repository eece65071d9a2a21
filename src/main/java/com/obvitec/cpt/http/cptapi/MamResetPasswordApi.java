/*
 * Request for finance/mam/resetPassword with a single id parameter, set in the constructor and
 * changeable through the chained setter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamResetPasswordApi implements IRequestApi {

    /**
     * mamId
     */
    private Long id;

    public MamResetPasswordApi(Long id) {
        this.id = id;
    }

    public MamResetPasswordApi setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/mam/resetPassword";
    }
}
