/*
 * Deletes a saved bank card. The card id is fixed in the constructor and placed in the path, and
 * the verification code is sent as a parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class DelBankCardApi implements IRequestApi {
    @HttpIgnore
    private String id;
    private String verifyCode;

    /**
     * There is no no-argument constructor, so every instance has its id set once at creation. A
     * null id would be written into the path as the text null.
     */
    public DelBankCardApi(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "user/v5/my/payments/bank/"+id;
    }

    public DelBankCardApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
