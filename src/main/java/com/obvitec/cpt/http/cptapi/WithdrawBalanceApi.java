/*
 * Asks for the withdrawal information of one account, sending accountId as the only parameter to a
 * fixed path. Unlike its neighbours, the class is not final.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 用户指定账号下的提现信息
 */
public  class WithdrawBalanceApi implements IRequestApi {

    public WithdrawBalanceApi() {
    }

    /**
     * 必填: 提现帐户accountId
     */
    private String          accountId;


    public WithdrawBalanceApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/withdraw/withdrawBalance";
    }
}
