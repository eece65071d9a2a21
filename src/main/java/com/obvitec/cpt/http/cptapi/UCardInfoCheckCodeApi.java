/*
 * Sends a card id and a verification code to the path that returns card information, and is built
 * through two chained setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UCardInfoCheckCodeApi implements IRequestApi {

    /**
     * Int id, so it is sent as 0 if setId is never called. verifyCode is sent as null if never
     * set.
     */
    private int id;

    private String verifyCode;

    public UCardInfoCheckCodeApi setId(int id) {
        this.id = id;
        return this;
    }

    public UCardInfoCheckCodeApi setVerifyCode(String verifyCode) {

        this.verifyCode = verifyCode;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/card/v4/bank/show/info";
    }
}
