/*
 * Asks finance/web/promotion/supportCombos about one account, identified through setAccountId.
 * Without that call, accountId stays null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PromotionSupportCombosApi implements IRequestApi {
    private Long accountId;
    @Override
    public String getApi() {
        return "finance/web/promotion/supportCombos";
    }
    public PromotionSupportCombosApi setAccountId(Long accountId) {
        this.accountId = accountId;
        return this;
    }
}
