/*
 * Carries the five captcha result strings: captcha_id, captcha_output, gen_time, lot_number and
 * pass_token. @SerializedName maps the snake_case JSON keys to camelCase fields, so serialized
 * output uses the snake_case names. Setters allow the object to be filled in code and then
 * serialized. No value is checked or defaulted; unset fields stay null.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class GeeEntity {
    @SerializedName("captcha_id")
    private String captchaId;

    @SerializedName("captcha_output")
    private String captchaOutput;

    @SerializedName("gen_time")
    private String genTime;

    @SerializedName("lot_number")
    private String lotNumber;

    @SerializedName("pass_token")
    private String passToken;

    public String getCaptchaId() {
        return captchaId;
    }

    public String getCaptchaOutput() {
        return captchaOutput;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public String getPassToken() {
        return passToken;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }
}
