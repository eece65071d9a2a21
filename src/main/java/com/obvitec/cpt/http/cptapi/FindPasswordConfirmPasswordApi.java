/*
 * Builds the final password-reset request: the new password and its confirmation, the verification
 * code and the captcha result fields. getApi picks one of two reset paths from the
 * forceResetPassword flag, so that flag must be set before the request is sent. Fields without
 * @HttpIgnore go to the server as parameters, while the constants and the flag only steer the
 * client side.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class FindPasswordConfirmPasswordApi implements IRequestApi {

    @HttpIgnore
    public static final int VERIFY_TYPE_CELL = 2;
    @HttpIgnore
    public static final int VERIFY_TYPE_EMAIL = 1;

    /**
     * Chooses the endpoint and is never sent; by default it is false, which selects the
     * find-password path.
     */
    @HttpIgnore
    private boolean forceResetPassword;

    @Override
    public String getApi() {
        if(forceResetPassword){
            return "passport/v5/public/force-password/reset";
        } else {
            return "passport/v5/public/find-password/reset";
        }
    }

    private String captchaOutput;
    private String cellZd;
    private String confirmPassword;
    private String genTime;
    private String lotNumber;
    private String passToken;
    private String password;
    private String target;
    private String verifyCode;
    /**
     * Meant to hold one of the VERIFY_TYPE constants; as an int it is 0 when never set, which
     * matches neither constant.
     */
    private int verifyType;

    /**
     * No setter reaches this field, so it stays false for every request built from this class.
     */
    private boolean agentLogin = false;


    public FindPasswordConfirmPasswordApi(){

    }

    public FindPasswordConfirmPasswordApi setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
        return this;
    }

    public FindPasswordConfirmPasswordApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public FindPasswordConfirmPasswordApi setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        return this;
    }

    public FindPasswordConfirmPasswordApi setForceResetPassword(boolean forceResetPassword) {
        this.forceResetPassword = forceResetPassword;
        return this;
    }

    public FindPasswordConfirmPasswordApi setGenTime(String genTime) {
        this.genTime = genTime;
        return this;
    }

    public FindPasswordConfirmPasswordApi setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
        return this;
    }

    public FindPasswordConfirmPasswordApi setPassToken(String passToken) {
        this.passToken = passToken;
        return this;
    }

    public FindPasswordConfirmPasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public FindPasswordConfirmPasswordApi setTarget(String target) {
        this.target = target;
        return this;
    }

    public FindPasswordConfirmPasswordApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public FindPasswordConfirmPasswordApi setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }
}
