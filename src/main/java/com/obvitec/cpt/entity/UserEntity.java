/*
 * Holds the user profile and session values that Gson maps from JSON, mostly through
 * @SerializedName keys, and returns them through getters and setters without validation. Most
 * flags and statuses are boxed Integer or Boolean, so they read null when the key is absent and
 * must be null-checked before unboxing. forceResetPassword, resetDays and resetReason have getters
 * but no setters, so only deserialization fills them.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class UserEntity {

    /**
     * 协议状态
     */
    @SerializedName("agreementStatus")
    private Integer agreementStatus;
    /**
     * 是否允许下级设置佣金
     */
    @SerializedName("allowSetSubCommission")
    private Boolean allowSetSubCommission;
    /**
     * 用户id
     */
    @SerializedName("customerId")
    private String customerId;
    /**
     * 数据来源
     */
    @SerializedName("dataSource")
    private Integer dataSource;
    private String email;
    /**
     * 是否开启邮箱验证
     */
    @SerializedName("emailOtp")
    private Boolean emailOtp;
    /**
     * 是否需要重设密码
     */
    private boolean forceResetPassword;
    /**
     * 个人身份认证状态
     */
    @SerializedName("kycStatus")
    private Integer kycStatus;
    /**
     * 用户语言
     */
    @SerializedName("locale")
    private String locale;
    /**
     * 登录账号
     */
    @SerializedName("loginId")
    private String loginId;
    /**
     * 重定向URL
     */
    @SerializedName("redirectUrl")
    private String redirectUrl;
    /**
     * H5重定向URL
     */
    @SerializedName("redirectUrlH5")
    private String redirectUrlH5;
    /**
     * Bound only by field name and has no setter; as a boxed Integer it stays null when the JSON
     * lacks the key.
     */
    private Integer resetDays;
    /**
     * Also bound by field name only and read through getResetReason; it is null when the key is
     * missing.
     */
    private String resetReason;
    /**
     * Boxed, so getShouldRedirect can return null; callers must decide how to treat null before
     * unboxing it to a condition.
     */
    @SerializedName("shouldRedirect")
    private Boolean shouldRedirect;
    /**
     * Stored and returned verbatim; this class does not check, refresh or clear it.
     */
    @SerializedName("token")
    private String token;
    /**
     * 用户昵称
     */
    @SerializedName("userName")
    private String userName;
    /**
     * Held as a free string, not an enum, so any value the JSON carries is accepted.
     */
    @SerializedName("userType")
    private String userType;

    public void setLoginId(String loginId){
        this.loginId = loginId;
    }
    public void setRedirectUrl(String redirectUrl){
        this.redirectUrl = redirectUrl;
    }
    public void setRedirectUrlH5(String redirectUrlH5){
        this.redirectUrlH5 = redirectUrlH5;
    }
    public void setShouldRedirect(Boolean shouldRedirect){
        this.shouldRedirect = shouldRedirect;
    }
    public void setToken(String token){
        this.token = token;
    }
    public void setUserName(String userName){
        this.userName = userName;
    }
    public void setUserType(String userType){
        this.userType = userType;
    }

    public Integer getAgreementStatus() {
        return this.agreementStatus;
    }

    public Boolean getAllowSetSubCommission() {
        return this.allowSetSubCommission;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public Integer getDataSource() {
        return this.dataSource;
    }

    public String getEmail() {
        return this.email;
    }

    public Boolean getEmailOtp() {
        return this.emailOtp;
    }

    public boolean isForceResetPassword() {
        return this.forceResetPassword;
    }

    /**
     * Returns the parsed boxed value, which is null when the JSON omits kycStatus; comparing it
     * directly with an int unboxes it and throws NullPointerException in that case.
     */
    public Integer getKycStatus() {
        return this.kycStatus;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getRedirectUrlH5() {
        return this.redirectUrlH5;
    }

    public Integer getResetDays() {
        return this.resetDays;
    }

    public String getResetReason() {
        return this.resetReason;
    }

    public Boolean getShouldRedirect() {
        return this.shouldRedirect;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setAgreementStatus(Integer agreementStatus) {
        this.agreementStatus = agreementStatus;
    }

    public void setAllowSetSubCommission(Boolean allowSetSubCommission) {
        this.allowSetSubCommission = allowSetSubCommission;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDataSource(Integer dataSource) {
        this.dataSource = dataSource;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailOtp(Boolean emailOtp) {
        this.emailOtp = emailOtp;
    }

    public void setKycStatus(Integer kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
