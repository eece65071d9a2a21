/*
 * Requests a card's details by putting a String card id into the path instead of sending it as a
 * parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 获取卡信息
 */
public final class UCardDetailApi implements IRequestApi {

    @HttpIgnore
    private String cardId;

    public UCardDetailApi setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    @Override
    public String getApi() {
        // String concatenation puts the id in the path as is, so "7" gives ".../bank/7/detail",
        // and a null id becomes the text "null".
        return "user/my/card/bank/" + cardId + "/detail";
    }

}
