/*
 * Holds one card trade record that Gson fills from JSON, with each field bound to the key in its
 * @SerializedName. Getters and setters pass values through with no checks or conversion. Amounts,
 * fee and status values stay as text, so any arithmetic or formatting happens in the caller.
 * tradeType and transactionTime are primitives, so a record whose JSON lacks them reads 0 rather
 * than null.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class UCardTradeRecordEntity {

    /**
     * Kept as the raw JSON text and never parsed here, so an absent key leaves null and a
     * malformed number only surfaces when a caller converts it.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("businessDate")
    private String businessDate;
    @SerializedName("cardNo")
    private String cardNo;
    @SerializedName("currency")
    private String currency;
    @SerializedName("currencyTxn")
    private String currencyTxn;
    @SerializedName("fee")
    private String fee;
    /**
     * Held apart from tradeId; this class never links or compares the two values.
     */
    @SerializedName("originTransactionId")
    private String originTransactionId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("tradeId")
    private String tradeId;
    @SerializedName("tradeStatus")
    private String tradeStatus;
    /**
     * Display text supplied alongside tradeStatus rather than derived from it here, so the two can
     * disagree if only one is set.
     */
    @SerializedName("tradeStatusStr")
    private String tradeStatusStr;
    /**
     * Primitive int, so a missing key deserializes as 0 and cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("tradeType")
    private int tradeType;
    /**
     * Supplied text, not computed from tradeType by this class.
     */
    @SerializedName("tradeTypeStr")
    private String tradeTypeStr;
    /**
     * Primitive long that defaults to 0 when absent; the class attaches no unit or time zone to
     * it.
     */
    @SerializedName("transactionTime")
    private long transactionTime;
    @SerializedName("txnAmount")
    private String txnAmount;

    public String getAmount() {
        return this.amount;
    }

    public String getBusinessDate() {
        return this.businessDate;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencyTxn() {
        return this.currencyTxn;
    }

    public String getFee() {
        return this.fee;
    }

    public String getOriginTransactionId() {
        return this.originTransactionId;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getTradeId() {
        return this.tradeId;
    }

    public String getTradeStatus() {
        return this.tradeStatus;
    }

    public String getTradeStatusStr() {
        return this.tradeStatusStr;
    }

    public int getTradeType() {
        return this.tradeType;
    }

    public String getTradeTypeStr() {
        return this.tradeTypeStr;
    }

    public long getTransactionTime() {
        return this.transactionTime;
    }

    public String getTxnAmount() {
        return this.txnAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyTxn(String currencyTxn) {
        this.currencyTxn = currencyTxn;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setOriginTransactionId(String originTransactionId) {
        this.originTransactionId = originTransactionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTradeStatusStr(String tradeStatusStr) {
        this.tradeStatusStr = tradeStatusStr;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeTypeStr(String tradeTypeStr) {
        this.tradeTypeStr = tradeTypeStr;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }
}
