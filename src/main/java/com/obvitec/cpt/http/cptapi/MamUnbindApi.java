/*
 * Unbind request for finance/unbind with an id and an image verification code. The id comes from
 * the constructor, while verifyCode stays null until setVerifyCode is chained.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamUnbindApi implements IRequestApi {

    /**
     * mamId
     */
    private Long id;


    /**
     * 图形验证码
     */
    private String verifyCode;

    public MamUnbindApi(Long id) {
        this.id = id;
    }

    public MamUnbindApi setId(Long id) {
        this.id = id;
        return this;
    }

    public MamUnbindApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/unbind";
    }
}
