/*
 * Describes the request that creates a transfer of amount from fromAccountId to toAccountId. The
 * verification codes, paymentPassword, userName and encrypt are sent alongside as parameters. The
 * server's answer is read into Bean, which carries a transactionId field.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class TransferAddApi implements IRequestApi {


    public static class Bean{

        @SerializedName("transactionId")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * amount is a String, so it is sent exactly as the caller formatted it. No numeric conversion
     * happens here.
     */
    private String amount;

    private String cellVerifyCode;

    private String emailVerifyCode;

    /**
     * Defaults to true and is sent as a parameter like the other fields. It becomes false only if
     * setEncrypt(false) is called.
     */
    private boolean encrypt = true;

    private String fromAccountId;

    private String gaVerifyCode;

    private String paymentPassword;

    private String toAccountId;

    private String userName;

    @Override
    public String getApi() {
        return "finance/transfer/v3/add";
    }

    public TransferAddApi setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public TransferAddApi setCellVerifyCode(String cellVerifyCode) {
        this.cellVerifyCode = cellVerifyCode;
        return this;
    }

    public TransferAddApi setEmailVerifyCode(String emailVerifyCode) {
        this.emailVerifyCode = emailVerifyCode;
        return this;
    }

    public TransferAddApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public TransferAddApi setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
        return this;
    }

    public TransferAddApi setGaVerifyCode(String gaVerifyCode) {
        this.gaVerifyCode = gaVerifyCode;
        return this;
    }

    public TransferAddApi setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
        return this;
    }

    public TransferAddApi setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
        return this;
    }

    public TransferAddApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
