/*
 * Deletes a saved wallet. The wallet id is given to the constructor and appended to the path, and
 * the verification code, set afterwards, goes as a parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class DelWalletV2Api implements IRequestApi {
    @HttpIgnore
    private String id;
    private String verifyCode;
    public DelWalletV2Api(String id) {
        this.id = id;
    }
    @Override
    public String getApi() {
        return "user/v5/my/payments/wallet/"+id;
    }

    public DelWalletV2Api setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
