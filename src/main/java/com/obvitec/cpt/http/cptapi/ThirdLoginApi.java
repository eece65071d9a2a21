/*
 * Holds the fields for a third-party sign request to passport/public/third/sign. These are the
 * third-party id, token and platform, contact details such as email, cell and cellZd, a password
 * with an encrypt flag, two invite codes, a verify code and a registration id. Callers chain the
 * setters, each returning this, and the library sends the fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 第三方登录
 */
public final class ThirdLoginApi implements IRequestApi {

    private String accountId;
    private String bt;
    private String cell;
    private String cellZd;
    private String inviterCode;
    private String directInviterCode;
    private String email;
    /**
     * encrypt is false unless setEncrypt is called. This class never alters password, so the value
     * passed to setPassword is the one sent, whatever the flag says.
     */
    private boolean encrypt;
    private String numberCode;
    private String password;
    private String registrationId;
    private String thirdId;
    /**
     * thirdPlatform starts at 2 and userType at 1, so a request that never sets them still sends
     * these values. Every String field stays null until set.
     */
    private int thirdPlatform = 2;
    private String thirdToken;
    private String userName;
    private int userType = 1;
    private String verifyCode;

    public ThirdLoginApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public ThirdLoginApi setBt(String bt) {
        this.bt = bt;
        return this;
    }

    public ThirdLoginApi setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public ThirdLoginApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public ThirdLoginApi setDirectInviterCode(String directInviterCode) {
        this.directInviterCode = directInviterCode;
        return this;
    }

    public ThirdLoginApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public ThirdLoginApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public ThirdLoginApi setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
        return this;
    }

    public ThirdLoginApi setNumberCode(String numberCode) {
        this.numberCode = numberCode;
        return this;
    }

    public ThirdLoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public ThirdLoginApi setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    public ThirdLoginApi setThirdId(String thirdId) {
        this.thirdId = thirdId;
        return this;
    }

    public ThirdLoginApi setThirdPlatform(int thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
        return this;
    }

    public ThirdLoginApi setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
        return this;
    }

    public ThirdLoginApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public ThirdLoginApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public ThirdLoginApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    @Override
    public String getApi() {
        return "passport/public/third/sign";
    }
}
