/*
 * Holds one entry of a card application history, as received in JSON and mapped by Gson. It is a
 * plain holder with a getter and a setter per field. Unlike the other entities it is not
 * Parcelable, so it cannot be put into an Intent as a Parcelable.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class UCardApplyRecordEntity {

    /**
     * Getters sit above the fields and each returns the stored value, so int fields read 0 and
     * String fields read null when the JSON omitted them.
     */
    public int getActivationStatus() {
        return activationStatus;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusName() {
        return applyStatusName;
    }
    public String getCardName() {
        return cardName;
    }

    public String getCardTime() {
        return cardTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public int getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    /**
     * Setters assign without checks. Nothing ties applyStatus to applyStatusName or type to
     * typeDesc, so changing one leaves the other as it was.
     */
    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardTime(String cardTime) {
        this.cardTime = cardTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    /**
     * The status, id and type fields are ints that default to 0 when missing. The time fields are
     * kept as the raw strings received and are not parsed.
     */
    @SerializedName("activationStatus")
    private int activationStatus;

    @SerializedName("activationTime")
    private String activationTime;

    @SerializedName("applyStatus")
    private int applyStatus;

    @SerializedName("applyStatusName")
    private String applyStatusName;

    @SerializedName("cardName")
    private String cardName;

    @SerializedName("cardTime")
    private String cardTime;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("id")
    private int id;

    @SerializedName("orderNo")
    private String orderNo;

    private String payAmount;

    @SerializedName("shippingNo")
    private String shippingNo;

    @SerializedName("type")
    private int type;

    @SerializedName("typeDesc")
    private String typeDesc;

}
