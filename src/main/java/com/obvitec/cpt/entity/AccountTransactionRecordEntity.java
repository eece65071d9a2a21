/*
 * Holds one account transaction entry as Gson fills it from JSON, with plain getters and setters
 * and no logic of its own. Every field is a String except status, which is an int, so amounts stay
 * text and are never parsed here. It implements Serializable, so an instance can be put into an
 * Android Bundle or Intent with the standard Serializable extras.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that id, and data serialized under the old shape then fails
 * to deserialize.
 */
public class AccountTransactionRecordEntity implements Serializable {

    /**
     * Text here, while AccountEntity keeps its id as a String and its login as a long; converting
     * between them is up to the code that matches records to accounts.
     */
    @SerializedName("accountId")
    private String accountId;//账户Id
    @SerializedName("accountTypeName")
    private String accountTypeName;//账户类型名称
    /**
     * Two amounts arrive separately, this one and usdAmount; nothing here converts one into the
     * other or checks that they agree.
     */
    @SerializedName("amount")
    private String amount;//金额（账户货币）
    @SerializedName("createTime")
    private String createTime;//创建时间
    @SerializedName("currency")
    private String currency;//账户货币类型
    @SerializedName("email")
    private String email;//邮箱
    /**
     * Different from refId below, which only points at a related record; both are opaque strings.
     */
    @SerializedName("id")
    private String id;//流水id
    @SerializedName("refId")
    private String refId;//关联Id
    @SerializedName("remark")
    private String remark;//备注
    /**
     * Filled independently from statusName; the class does not keep the numeric code and the
     * display name in step.
     */
    @SerializedName("status")
    private int status;//审核状态
    @SerializedName("statusName")
    private String statusName;//审核状态名称
    @SerializedName("subTypeName")
    private String subTypeName;//交易子类型名称
    @SerializedName("typeName")
    private String typeName;//交易类型名称
    @SerializedName("usdAmount")
    private String usdAmount;//金额（美元）
    /**
     * A String here but an int in AccountEntity, so comparing the two needs a conversion.
     */
    @SerializedName("userId")
    private String userId;//用户Id
    @SerializedName("userName")
    private String userName;//全名

    public String getAccountId() {
        return accountId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getRefId() {
        return refId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUsdAmount() {
        return usdAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUsdAmount(String usdAmount) {
        this.usdAmount = usdAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
