/*
 * Sends a verification code to user/v4/users/payment/open; verifyCode stays null unless
 * setVerifyCode is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public  final class PaymentPwdOpenApi  implements IRequestApi{


    private String verifyCode;

    @Override
    public String getApi() {
        return "user/v4/users/payment/open";
    }

    public PaymentPwdOpenApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
