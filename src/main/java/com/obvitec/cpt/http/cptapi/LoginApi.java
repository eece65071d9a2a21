/*
 * Builds a login request. Chained setters store the account, password, verification code, captcha
 * fields, registration id and other options, which are sent as parameters. getApi picks the
 * endpoint from loginType, so loginType must be set before the request goes out.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class LoginApi implements IRequestApi {

    private String verifyCode;
    private String account;
    private String password;
    private String registrationId;
    private String lotNumber;
    private String captchaOutput;
    private String passToken;
    private String genTime;
    private String cellZd;
    /**
     * This is a primitive int, so a login type that is never set is 0, which routes to the v3
     * path.
     */
    private int loginType;
    /**
     * This defaults to true, so a caller that never calls setEncrypt sends true.
     */
    private boolean encrypt = true;
    private String datasource;
    private String tradeServer;

    public LoginApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public LoginApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
        return this;
    }

    public LoginApi setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
        return this;
    }

    public LoginApi setPassToken(String passToken) {
        this.passToken = passToken;
        return this;
    }

    public LoginApi setGenTime(String genTime) {
        this.genTime = genTime;
        return this;
    }

    public LoginApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public LoginApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }
    public LoginApi setDatasource(String datasource) {
        this.datasource = datasource;
        return this;
    }
    public LoginApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public LoginApi setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    public LoginApi setTradeServer(String tradeServer) {
        this.tradeServer = tradeServer;
        return this;
    }



    @Override
    public String getApi() {
        // Only type 3 takes the v2 path. For example, loginType 1 or the default 0 falls through
        // to passport/v3/public/login.
        if (loginType == 3) {
            return "passport/v2/public/login";
        }
        return "passport/v3/public/login";
    }
}
