/*
 * Submits a withdrawal. The account, the target card or wallet with its type, the amount, the
 * encrypted payment password and whichever verification codes the user has enabled are set through
 * chained setters and sent to a fixed path. The encrypt flag and mamWithdraw go along as ordinary
 * fields. The nested Bean carries a single transactionId and implements Parcelable so it can be
 * passed through an Android Parcel.
 */
package com.obvitec.cpt.http.cptapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.http.config.IRequestApi;

/**
 * 提交提现
 */
public final class WithdrawAddApi implements IRequestApi {

    public WithdrawAddApi() {
    }

    /**
     * encrypt starts true and keeps that value unless setEncrypt changes it.
     */
    private boolean encrypt = true;
    /**
     * 必填: 提现帐户accountId
     */
    private String  accountId;
    /**
     * 条件选填: cardType =2, cardId, 必填
     */
    private String  cardId;
    /**
     * 选填: 默认为1, 1-银行卡, 2-法币钱包, 3-数字货币钱包, 4-OTC普通钱包, 5-集全钱包
     */
    private int     cardType;
    /**
     * 条件选填: 提现金额
     */
    private String  withdrawAmount;
    /**
     * 必填: 以security公钥加密后的提现密码
     */
    private String  paymentPassword;
    /**
     * 条件选填: 用户绑定邮箱激活后必填
     */
    private String  emailVerifyCode;
    /**
     * 条件选填: 用户绑定手机号码激活后必填
     */
    private String  cellVerifyCode;
    /**
     * 条件选填: 用户绑定GA激活后必填
     */
    private String  gaVerifyCode;
    /**
     * 是否为集全钱包提现  true-是, false-否, 必填
     */
    private boolean mamWithdraw;

    public WithdrawAddApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public WithdrawAddApi setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public WithdrawAddApi setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public WithdrawAddApi setCellVerifyCode(String cellVerifyCode) {
        this.cellVerifyCode = cellVerifyCode;
        return this;
    }

    public WithdrawAddApi setEmailVerifyCode(String emailVerifyCode) {
        this.emailVerifyCode = emailVerifyCode;
        return this;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public WithdrawAddApi setEncrypt(Boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public WithdrawAddApi setGaVerifyCode(String gaVerifyCode) {
        this.gaVerifyCode = gaVerifyCode;
        return this;
    }
    public WithdrawAddApi setMamWithdraw(boolean mamWithdraw) {
        this.mamWithdraw = mamWithdraw;
        return this;
    }

    public WithdrawAddApi setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
        return this;
    }

    public WithdrawAddApi setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/withdraw/v4/add";
    }
    public static class Bean implements Parcelable{

        /**
         * Lets the framework rebuild a Bean from a parcel and allocate arrays of the requested
         * size.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        /**
         * The only constructor. It reads transactionId as the one string written by writeToParcel,
         * so any new field must be read and written in the same order in both places.
         */
        public Bean(Parcel in) {
            transactionId = in.readString();
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String transactionId;

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds only a string and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(transactionId);
        }
    }
}
