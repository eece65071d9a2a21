/*
 * Registers an account by email. Callers chain setters for credentials, invite codes, and captcha
 * and verification results, and the client sends every field to passport/public/register.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class RegistEmailApi implements IRequestApi {

    /**
     * accountType starts at 1 and encrypt at true, so a request that never calls those setters
     * still sends both values.
     */
    private int accountType = 1;
    /**
     * captchaOutput, genTime, lotNumber and passToken are plain strings passed through untouched,
     * each set on its own.
     */
    private String captchaOutput;
    private String datasource;
    /**
     * directInviterCode and inviterCode are separate fields, so setting one does not fill the
     * other.
     */
    private String directInviterCode;
    private String email;
    private boolean encrypt = true;
    private String genTime;
    private String inviterCode;
    private String lotNumber;
    private String numberCode;
    private String passToken;
    /**
     * The password is kept exactly as given. encrypt travels beside it only as a flag, and nothing
     * in this class transforms the password.
     */
    private String password;
    private String regType;
    private String registrationId;
    /**
     * No setter validates its value, so format checks on email, password and codes must happen
     * before the request is built.
     */
    private String verifyCode;

    public RegistEmailApi setAccountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public RegistEmailApi setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
        return this;
    }

    public RegistEmailApi setDatasource(String datasource) {
        this.datasource = datasource;
        return this;
    }

    public RegistEmailApi setDirectInviterCode(String directInviterCode) {
        this.directInviterCode = directInviterCode;
        return this;
    }

    public RegistEmailApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegistEmailApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public RegistEmailApi setGenTime(String genTime) {
        this.genTime = genTime;
        return this;
    }

    @Override
    public String getApi() {
        return "passport/public/register";
    }

    public RegistEmailApi setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
        return this;
    }

    public RegistEmailApi setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
        return this;
    }

    public RegistEmailApi setNumberCode(String numberCode) {
        this.numberCode = numberCode;
        return this;
    }

    public RegistEmailApi setPassToken(String passToken) {
        this.passToken = passToken;
        return this;
    }

    public RegistEmailApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegistEmailApi setRegType(String regType) {
        this.regType = regType;
        return this;
    }

    public RegistEmailApi setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    public RegistEmailApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

}
