/*
 * Builds a request that moves an amount between accounts of the same user, carrying payment
 * password and verification-code fields. Every setter returns this so the fields can be filled in
 * one chain. EasyHttp posts the fields to the path from getApi. The reply Bean yields only a
 * transaction id. The field set matches TransferToOthersAddApi field for field; the two classes
 * differ only in path and class name.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 * 转账到自己账户
 */
public final class TransferToMeAddApi implements IRequestApi {

    private String fromAccountId;

    private String userName;

    private String toAccountId;

    /**
     * Amount is a String, so the exact text the caller passes is what gets sent, for example
     * "100.00" with no numeric reformatting.
     */
    private String amount;

    private String paymentPassword;


    /**
     * Three separate verification-code fields, one per channel. The class does not check which
     * ones are filled in.
     */
    private String emailVerifyCode;

    private String cellVerifyCode;

    private String gaVerifyCode;


    /**
     * Starts as true for every new instance. setEncrypt is the only way to change it, and it is an
     * ordinary field sent along with the rest.
     */
    private boolean encrypt = true;

    public TransferToMeAddApi setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
        return this;
    }

    public TransferToMeAddApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public TransferToMeAddApi setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
        return this;
    }

    public TransferToMeAddApi setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public TransferToMeAddApi setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
        return this;
    }

    public TransferToMeAddApi setEmailVerifyCode(String emailVerifyCode) {
        this.emailVerifyCode = emailVerifyCode;
        return this;
    }

    public TransferToMeAddApi setCellVerifyCode(String cellVerifyCode) {
        this.cellVerifyCode = cellVerifyCode;
        return this;
    }

    public TransferToMeAddApi setGaVerifyCode(String gaVerifyCode) {
        this.gaVerifyCode = gaVerifyCode;
        return this;
    }
    public TransferToMeAddApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    /**
     * Path for the same-user variant. The other-user class posts the same fields to a different
     * path.
     */
    @Override
    public String getApi() {
        return "finance/transfer/sameUserTransfer";
    }

    /**
     * Reply model. transactionId stays null if the reply lacks that key.
     */
    public static class Bean {

        @SerializedName("transactionId")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
