/*
 * Builds a request that transfers an amount to another user's account, using the same field set as
 * the same-user request but a different path. The caller fills source account, target user name
 * and account, amount, payment password and any verification codes through chained setters that
 * each return this. EasyHttp posts the fields, and Gson maps the reply into a Bean that holds only
 * a transaction id.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 * 转账到其他用户账户
 */
public final class TransferToOthersAddApi implements IRequestApi {
    /**
     * Source account. Together with userName and toAccountId it identifies both ends of the
     * transfer, and nothing here checks that they differ.
     */
    private String fromAccountId;

    private String userName;

    private String toAccountId;

    private String amount;

    /**
     * Payment password, held as a plain String field and sent with the other fields. The class
     * neither hashes nor clears it.
     */
    private String paymentPassword;


    /**
     * Optional verification codes. Each defaults to null, and the class enforces no rule about
     * which must be set.
     */
    private String emailVerifyCode;

    private String cellVerifyCode;

    private String gaVerifyCode;


    /**
     * Defaults to true, like in the same-user request. Because it is an instance field, each new
     * request starts at true again regardless of what earlier instances were set to.
     */
    private boolean encrypt = true;

    public TransferToOthersAddApi setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
        return this;
    }

    public TransferToOthersAddApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public TransferToOthersAddApi setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
        return this;
    }

    public TransferToOthersAddApi setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public TransferToOthersAddApi setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
        return this;
    }

    public TransferToOthersAddApi setEmailVerifyCode(String emailVerifyCode) {
        this.emailVerifyCode = emailVerifyCode;
        return this;
    }

    public TransferToOthersAddApi setCellVerifyCode(String cellVerifyCode) {
        this.cellVerifyCode = cellVerifyCode;
        return this;
    }

    public TransferToOthersAddApi setGaVerifyCode(String gaVerifyCode) {
        this.gaVerifyCode = gaVerifyCode;
        return this;
    }
    public TransferToOthersAddApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    /**
     * Returns the other-user transfer path, the only behaviour that separates this class from
     * TransferToMeAddApi.
     */
    @Override
    public String getApi() {
        return "finance/transfer/otherUserTransfer";
    }

    /**
     * Reply model. transactionId stays null if the key is missing.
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
