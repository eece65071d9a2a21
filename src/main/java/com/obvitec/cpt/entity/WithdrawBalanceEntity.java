/*
 * Holds a withdrawal balance summary that Gson maps from JSON: overall balance, withdrawable
 * amount and equity as text, plus a list of per-currency withdrawable amounts. Nothing is parsed
 * or checked here, so numeric conversion and comparison are left to callers.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawBalanceEntity {

    /**
     * 余额
     */
    @SerializedName("balance")
    private String balance;
    /**
     * 可提现余额
     */
    @SerializedName("canWithdrawBalance")
    private String canWithdrawBalance;

    /**
     * Null when the key is absent; entries keep the JSON array order and are never reconciled with
     * the top-level canWithdrawBalance.
     */
    @SerializedName("currencyWithdrawList")
    private List<CurrencyWithdraw> currencyWithdrawList;
    /**
     * 权益
     */
    @SerializedName("equity")
    private String equity;


    /**
     * One currency paired with its withdrawable amount, both kept as unparsed text.
     */
    public static class CurrencyWithdraw{
        /**
         * 可提现余额
         */
        @SerializedName("canWithdrawBalance")
        private String canWithdrawBalance;
        /**
         * 币种
         */
        @SerializedName("currency")
        private String currency;

        public String getCanWithdrawBalance() {
            return this.canWithdrawBalance;
        }

        public String getCurrency() {
            return this.currency;
        }

        public void setCanWithdrawBalance(String canWithdrawBalance) {
            this.canWithdrawBalance = canWithdrawBalance;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }

    public String getBalance() {
        return this.balance;
    }

    public String getCanWithdrawBalance() {
        return this.canWithdrawBalance;
    }

    public List<CurrencyWithdraw> getCurrencyWithdrawList() {
        return this.currencyWithdrawList;
    }

    public String getEquity() {
        return this.equity;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCanWithdrawBalance(String canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public void setCurrencyWithdrawList(List<CurrencyWithdraw> currencyWithdrawList) {
        this.currencyWithdrawList = currencyWithdrawList;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }
}
