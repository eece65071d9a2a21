/*
 * Asks the server to send a verification code to a target before any user is signed in. The caller
 * chains the target, its verify and business types, and whichever captcha results, invitation
 * codes and source data apply. The request goes to the public send path. The reply's Bean exposes
 * only an expire value.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class VerifyCodeNoUserApi implements IRequestApi {

    private String bt;
    private int businessType;
    /**
     * captchaOutput, lotNumber, passToken and genTime are all taken as strings and sent as given,
     * with no parsing here.
     */
    private String captchaOutput;
    private String cellZd;
    private String datasource;
    private String directInviterCode;
    private String genTime;
    private String inviterCode;
    private String lotNumber;
    private String numberCode;
    private String passToken;
    private String referrenceCode;
    private String target;
    /**
     * businessType and verifyType are ints, so each is 0 until its setter runs.
     */
    private int verifyType;

    public VerifyCodeNoUserApi setBt(String bt) {
        this.bt = bt;
        return this;
    }

    public VerifyCodeNoUserApi setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public VerifyCodeNoUserApi setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
        return this;
    }

    public VerifyCodeNoUserApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public VerifyCodeNoUserApi setDatasource(String datasource) {
        this.datasource = datasource;
        return this;
    }

    public VerifyCodeNoUserApi setDirectInviterCode(String directInviterCode) {
        this.directInviterCode = directInviterCode;
        return this;
    }

    /**
     * 时间戳。
     */
    public VerifyCodeNoUserApi setGenTime(String genTime) {
        this.genTime = genTime;
        return this;
    }

    /**
     * getApi sits among the setters; where it is declared has no effect on the request.
     */
    @Override
    public String getApi() {
        return "passport/v2/public/verify-code/send";
    }

    public VerifyCodeNoUserApi setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
        return this;
    }

    public VerifyCodeNoUserApi setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
        return this;
    }

    public VerifyCodeNoUserApi setNumberCode(String numberCode) {
        this.numberCode = numberCode;
        return this;
    }

    public VerifyCodeNoUserApi setPassToken(String passToken) {
        this.passToken = passToken;
        return this;
    }

    public VerifyCodeNoUserApi setReferrenceCode(String referrenceCode) {
        this.referrenceCode = referrenceCode;
        return this;
    }

    public VerifyCodeNoUserApi setTarget(String target) {
        this.target = target;
        return this;
    }

    public VerifyCodeNoUserApi setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    public static final class Bean {

        /**
         * Preset to 60. The class has a no-argument constructor that runs this initializer, so
         * Gson leaves 60 in place when the reply omits expire. There is no setter.
         */
        private int expire = 60;

        public int getExpire() {
            return expire;
        }
    }

}
