/*
 * Registers an account by phone number against passport/v2/public/register. Callers chain setters,
 * and the client sends every field, including email.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class RegistPhoneApi implements IRequestApi {
    /**
     * accountType, customerType and userType start at 1 and encrypt at true, so an untouched
     * request still sends those defaults.
     */
    private int accountType = 1;
    /**
     * captchaOutput, genTime, lotNumber and passToken are plain strings passed through untouched.
     */
    private String captchaOutput;
    /**
     * cell and cellZd are set by separate setters, and nothing here joins or checks them.
     */
    private String cell;
    private String cellZd;
    private int customerType = 1;
    private String datasource;
    private String directInviterCode;
    private String email;
    private boolean encrypt = true;
    private String genTime;
    private String inviterCode;
    private String lotNumber;
    private String numberCode;
    private String passToken;
    /**
     * The password is kept as given. encrypt only travels beside it as a flag, and nothing in this
     * class changes the password.
     */
    private String password;
    private String regType;
    /**
     * registerType is a primitive int, so it stays 0 unless setRegisterType is called.
     */
    private int registerType;
    private String registrationId;
    private int userType = 1;
    /**
     * No setter checks its input, so phone format, code length and password rules must be enforced
     * before the request is built.
     */
    private String verifyCode;

    public RegistPhoneApi setAccountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public RegistPhoneApi setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
        return this;
    }

    public RegistPhoneApi setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public RegistPhoneApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public RegistPhoneApi setCustomerType(int customerType) {
        this.customerType = customerType;
        return this;
    }

    public RegistPhoneApi setDatasource(String datasource) {
        this.datasource = datasource;
        return this;
    }

    public RegistPhoneApi setDirectInviterCode(String directInviterCode) {
        this.directInviterCode = directInviterCode;
        return this;
    }

    @Override
    public String getApi() {
        return "passport/v2/public/register";
    }

    public RegistPhoneApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegistPhoneApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public RegistPhoneApi setGenTime(String genTime) {
        this.genTime = genTime;
        return this;
    }

    public RegistPhoneApi setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
        return this;
    }

    public RegistPhoneApi setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
        return this;
    }

    public RegistPhoneApi setNumberCode(String numberCode) {
        this.numberCode = numberCode;
        return this;
    }

    public RegistPhoneApi setPassToken(String passToken) {
        this.passToken = passToken;
        return this;
    }

    public RegistPhoneApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegistPhoneApi setRegType(String regType) {
        this.regType = regType;
        return this;
    }

    public RegistPhoneApi setRegisterType(int registerType) {
        this.registerType = registerType;
        return this;
    }

    public RegistPhoneApi setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    public RegistPhoneApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public RegistPhoneApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }


}
