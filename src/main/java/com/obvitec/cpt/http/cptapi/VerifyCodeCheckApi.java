/*
 * Checks a verification code for a business step and reads the reply into Bean. Callers chain
 * whichever of verifyCode, cellVerifyCode, gaVerifyCode and the payment password apply. They also
 * set a business type and, optionally, a verifyType taken from the three constants. The constants
 * carry HttpIgnore so they are kept out of the request parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class VerifyCodeCheckApi implements IRequestApi {

    /**
     * Values 1 to 3 are the ones setVerifyType is meant to take; another number is not rejected
     * here.
     */
    @HttpIgnore
    public static final int VERIFY_TYPE_EMAIL = 1;
    @HttpIgnore
    public static final int VERIFY_TYPE_PHONE = 2;
    @HttpIgnore
    public static final int VERIFY_TYPE_GOOGLE = 3;

    private int businessType;
    private String cellVerifyCode;
    /**
     * Defaults to true, unlike VerifyCodePreCheckApi, so setEncrypt(false) is needed to turn it
     * off.
     */
    private boolean encrypt = true;
    private String gaVerifyCode;
    private String paymentPassword;
    private String verifyCode;
    /**
     * Integer, so it stays null until set, unlike the int businessType, which starts at 0.
     */
    private Integer verifyType;

    public VerifyCodeCheckApi setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public VerifyCodeCheckApi setCellVerifyCode(String cellVerifyCode) {
        this.cellVerifyCode = cellVerifyCode;
        return this;
    }

    public VerifyCodeCheckApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public VerifyCodeCheckApi setGaVerifyCode(String gaVerifyCode) {
        this.gaVerifyCode = gaVerifyCode;
        return this;
    }

    public VerifyCodeCheckApi setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
        return this;
    }

    public VerifyCodeCheckApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public VerifyCodeCheckApi setVerifyType(Integer verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/users/check/verify-code";
    }

    /**
     * expire and valid are ints and read 0 when absent from the reply; code is null in that case.
     */
    public static class Bean {

        @SerializedName("code")
        private String code;
        @SerializedName("expire")
        private int expire;
        @SerializedName("valid")
        private int valid;

        public String getCode() {
            return code;
        }

        public int getExpire() {
            return expire;
        }

        public int getValid() {
            return valid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

    }

}
