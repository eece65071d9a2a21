/*
 * Asks for the free withdrawal count of one account, sending accountId, payCurrency and
 * withdrawAmount to a fixed path. The currency and the amount are plain strings passed on as
 * given, and nothing here parses or checks them.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 提现免费次数
 */
public final class WithdrawFreeCountApi implements IRequestApi {

    public WithdrawFreeCountApi() {
    }

    /**
     * 必填: 提现帐户accountId
     */
    private String accountId;
    /**
     * 必填: 提现币种
     */
    private String payCurrency;
    /**
     * 必填: 提现金额
     */
    private String withdrawAmount;

    public WithdrawFreeCountApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public WithdrawFreeCountApi setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
        return this;
    }

    public WithdrawFreeCountApi setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/withdraw/freeCountV4";
    }
}
