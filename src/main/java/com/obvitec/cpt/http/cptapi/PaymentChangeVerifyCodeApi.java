/*
 * Sends no fields; only the path user/my/payments/verify-code identifies this request.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 支付安全：获取验证码
 */
public final class PaymentChangeVerifyCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/payments/verify-code";
    }
}
