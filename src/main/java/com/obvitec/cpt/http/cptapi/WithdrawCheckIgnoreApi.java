/*
 * Sends the account, card type, card id, amount and the mamWithdraw flag to a fixed path as a
 * limit check before a withdrawal. Fields and setters are the same as in WithdrawCheckLimitApi;
 * only the path differs, by an extra ignore segment.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 提现时校验是否超过某币种的额度
 */
public final class WithdrawCheckIgnoreApi implements IRequestApi {

    public WithdrawCheckIgnoreApi() {
    }

    /**
     * 必填: 提现帐户accountId
     */
    private String  accountId;
    /**
     * 选填: 默认为1, 1-银行卡, 2-法币钱包, 3-数字货币钱包
     */
    private int     cardType;
    /**
     * 条件选填: cardType =1, cardId, 必填
     */
    private String  cardId;
    /**
     * 条件选填: 提现金额
     */
    private String  withdrawAmount;
    /**
     * 是否为集全钱包提现  true-是, false-否, 必填
     */
    private boolean mamWithdraw;

    public WithdrawCheckIgnoreApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public WithdrawCheckIgnoreApi setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * cardType is 0 until this is called, and any int is stored without a check.
     */
    public WithdrawCheckIgnoreApi setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public WithdrawCheckIgnoreApi setMamWithdraw(boolean mamWithdraw) {
        this.mamWithdraw = mamWithdraw;
        return this;
    }

    public WithdrawCheckIgnoreApi setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/withdraw/add/check/limit/ignore";
    }
}
