/*
 * Requests a card's balance by putting the int card id into the path instead of sending it as a
 * parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 获取卡余额
 */
public final class UCardBalanceApi implements IRequestApi {

    @HttpIgnore
    private int cardId;

    public UCardBalanceApi setCardId(int cardId) {
        this.cardId = cardId;
        return this;
    }

    @Override
    public String getApi() {
        // Concatenates the id into the path, so cardId 42 gives "user/my/card/bank/42/balance". If
        // setCardId was never called, the path uses 0.
        return "user/my/card/bank/" + cardId + "/balance";
    }

}
