/*
 * Carries app-wide settings delivered as JSON: on/off switches for market types and AI customer
 * support, plus texts and contact details. Gson fills each field by the key in its
 * @SerializedName. A key missing from the JSON leaves its boolean false and its String null,
 * because the default constructor sets nothing else. Every field has a plain getter and setter, so
 * callers may also build or change an instance by hand.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class CptConfigEntity {
    /**
     * This switch is read through isAiCustomerSupportEnabled, and it is false unless the JSON
     * sends true.
     */
    @SerializedName("aiCustomerSupportEnabled")
    private boolean aiCustomerSupportEnabled;
    //文章交易条款
    @SerializedName("articlesCommercialTerms")
    private String articlesCommercialTerms;
    /**
     * It is passed through as received, and nothing in this class checks or parses it.
     */
    @SerializedName("captchaId")
    private String captchaId;
    /**
     * Like the other ...Enable flags it is a primitive boolean, so an absent key and an explicit
     * false cannot be told apart.
     */
    @SerializedName("cfdEnable")
    private boolean cfdEnable;
    //风险披露
    @SerializedName("disclaimer")
    private String disclaimer;
    //披露英文版
    @SerializedName("disclosureEn")
    private String disclosureEn;
    //电子邮箱
    @SerializedName("email")
    private String email;
    //外汇是已否开启
    @SerializedName("forexEnable")
    private boolean forexEnable;
    //港股是否开启
    @SerializedName("hkStockEnable")
    private boolean hkStockEnable;
    //杠杆规范
    @SerializedName("leverSpecification")
    private String leverSpecification;
    //流动性指引
    @SerializedName("liquidityGuide")
    private String liquidityGuide;
    //联系电话
    @SerializedName("tel")
    private String tel;

    //条款与条件英文版
    @SerializedName("termsConditionsEn")
    private String termsConditionsEn;
    //美股是否开启
    @SerializedName("usStockEnable")
    private boolean usStockEnable;
    /**
     * It is kept as a raw String, and no URL check is done here.
     */
    @SerializedName("web")
    private String web;




    /**
     * The text getters return the stored String as is, and it may be null when the JSON lacked
     * that key.
     */
    public String getArticlesCommercialTerms() {
        return articlesCommercialTerms;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDisclosureEn() {
        return disclosureEn;
    }

    public String getEmail() {
        return email;
    }

    public String getLeverSpecification() {
        return leverSpecification;
    }

    public String getLiquidityGuide() {
        return liquidityGuide;
    }

    public String getTel() {
        return tel;
    }

    public String getTermsConditionsEn() {
        return termsConditionsEn;
    }

    public String getWeb() {
        return web;
    }

    /**
     * The boolean getters use the is prefix, and Gson ignores them because it reads and writes the
     * fields directly.
     */
    public boolean isAiCustomerSupportEnabled() {
        return aiCustomerSupportEnabled;
    }

    public boolean isCfdEnable() {
        return cfdEnable;
    }

    public boolean isForexEnable() {
        return forexEnable;
    }

    public boolean isHkStockEnable() {
        return hkStockEnable;
    }

    public boolean isUsStockEnable() {
        return usStockEnable;
    }

    /**
     * Each setter overwrites one field with no validation, so null Strings are accepted.
     */
    public void setAiCustomerSupportEnabled(boolean aiCustomerSupportEnabled) {
        this.aiCustomerSupportEnabled = aiCustomerSupportEnabled;
    }

    public void setArticlesCommercialTerms(String articlesCommercialTerms) {
        this.articlesCommercialTerms = articlesCommercialTerms;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCfdEnable(boolean cfdEnable) {
        this.cfdEnable = cfdEnable;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDisclosureEn(String disclosureEn) {
        this.disclosureEn = disclosureEn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForexEnable(boolean forexEnable) {
        this.forexEnable = forexEnable;
    }

    public void setHkStockEnable(boolean hkStockEnable) {
        this.hkStockEnable = hkStockEnable;
    }

    public void setLeverSpecification(String leverSpecification) {
        this.leverSpecification = leverSpecification;
    }

    public void setLiquidityGuide(String liquidityGuide) {
        this.liquidityGuide = liquidityGuide;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTermsConditionsEn(String termsConditionsEn) {
        this.termsConditionsEn = termsConditionsEn;
    }

    public void setUsStockEnable(boolean usStockEnable) {
        this.usStockEnable = usStockEnable;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
