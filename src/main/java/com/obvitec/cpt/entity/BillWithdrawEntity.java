/*
 * Holds one withdrawal bill record deserialized by Gson and presents it to the bill list through
 * the BillItemFragment.BillEntity interface. Most members are plain getters and setters over the
 * JSON fields. The interface methods only map onto other fields, except the state color, which is
 * chosen from the numeric status. getUnit, getAmount, getBillId, getDirection, getTime,
 * getStateText and getOrderNo each return a different field, so what the list shows depends on
 * which field each one reads. The object is mutable and has no validation, and every field is
 * stored exactly as received or set.
 */
package com.obvitec.cpt.entity;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.fragment.BillItemFragment;

public class BillWithdrawEntity implements BillItemFragment.BillEntity {
    /**
     * Every field is bound by Gson to the JSON key in its annotation. Money values such as amount,
     * fee, exchange and payAmount stay strings as received, so nothing is rounded or parsed here,
     * and a missing key leaves null.
     */
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("accountTypeName")
    private String accountTypeName;
    @SerializedName("agentAccountId")
    private String agentAccountId;
    @SerializedName("agentAccountName")
    private String agentAccountName;
    @SerializedName("amount")
    private String amount;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankNo")
    private String bankNo;
    /**
     * A missing bankType key leaves the int default 0, which cannot be told apart from a real 0.
     */
    @SerializedName("bankType")
    private int bankType;
    @SerializedName("bankUserName")
    private String bankUserName;
    @SerializedName("basePayAmount")
    private String basePayAmount;
    @SerializedName("businessType")
    private String businessType;
    @SerializedName("businessTypeName")
    private String businessTypeName;
    /**
     * A missing canCancel key leaves false.
     */
    @SerializedName("canCancel")
    private boolean canCancel;
    @SerializedName("coinAddress")
    private String coinAddress;
    @SerializedName("coinName")
    private String coinName;
    @SerializedName("coinProtocol")
    private String coinProtocol;
    @SerializedName("completionTime")
    private String completionTime;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("currency")
    private String currency;
    @SerializedName("exchange")
    private String exchange;
    @SerializedName("fee")
    private String fee;
    @SerializedName("id")
    private String id;
    @SerializedName("login")
    private String login;
    @SerializedName("parentSale")
    private String parentSale;
    @SerializedName("parentSaleName")
    private String parentSaleName;
    @SerializedName("payAmount")
    private String payAmount;
    @SerializedName("payAmountUsd")
    private String payAmountUsd;
    @SerializedName("payCurrency")
    private String payCurrency;
    /**
     * A missing payType leaves 0, and that 0 is what getBillId then returns.
     */
    @SerializedName("payType")
    private int payType;
    @SerializedName("payTypeName")
    private String payTypeName;
    @SerializedName("platformName")
    private String platformName;
    @SerializedName("remark")
    private String remark;
    /**
     * A missing status leaves 0, which getStateColor sends to the hint color branch.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("subbranch")
    private String subbranch;
    /**
     * A missing type leaves 0, which getDirection passes on unchanged.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("usdAmount")
    private String usdAmount;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;

    public String getCurrency() {
        return currency;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getExchange() {
        return exchange;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getFee() {
        return fee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLogin() {
        return login;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getParentSale() {
        return parentSale;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public String getParentSaleName() {
        return parentSaleName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPayAmountUsd() {
        return payAmountUsd;
    }

    public void setUsdAmount(String usdAmount) {
        this.usdAmount = usdAmount;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPayType() {
        return payType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPlatformName() {
        return platformName;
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

    public String getSubbranch() {
        return subbranch;
    }

    public int getType() {
        return type;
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

    public boolean getCanCancel() {
        return canCancel;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public void setAgentAccountId(String agentAccountId) {
        this.agentAccountId = agentAccountId;
    }

    /**
     * Supplies the interface's unit from the currency field, not from payCurrency or coinName.
     */
    @Override
    public String getUnit() {
        return getCurrency();
    }

    public void setAgentAccountName(String agentAccountName) {
        this.agentAccountName = agentAccountName;
    }

    /**
     * Reads the raw amount string through getAmountValue, so changing that getter changes what the
     * bill list shows. A null amount passes straight through.
     */
    @Override
    public String getAmount() {
        return getAmountValue();
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The bill id given to the interface is the numeric payType code, not the string id; the
     * string id is exposed as the order number instead.
     */
    @Override
    public int getBillId() {
        return getPayType();
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Direction is the numeric type field, passed through unchanged.
     */
    @Override
    public int getDirection() {
        return getType();
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    /**
     * Status codes are checked in order: 11 or 111 give yellow_verify_normal; 13, 8 or 5 give
     * red_normal; 3 gives green_normal; anything else, including the 0 left by a missing status,
     * gives common_text_hint_color. For example, status 8 fails the first test, matches the second
     * and returns the resolved red_normal value. The result is a resolved color int, not a
     * resource id.
     */
    @Override
    public int getStateColor() {
        if (getStatus() == 11 || getStatus() == 111) {
            return ColorUtils.getColor(R.color.yellow_verify_normal);
        } else if (getStatus() == 13 || getStatus() == 8 || getStatus() == 5) {
            return ColorUtils.getColor(R.color.red_normal);
        } else if (getStatus() == 3) {
            return ColorUtils.getColor(R.color.green_normal);
        } else {
            return ColorUtils.getColor(R.color.common_text_hint_color);
        }
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    /**
     * The time shown is createTime; completionTime is not used by the interface.
     */
    @Override
    public String getTime() {
        return getCreateTime();
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    /**
     * The state text comes from the server's statusName, separately from the numeric status that
     * picks the color; nothing here keeps the two in step.
     */
    @Override
    public String getStateText() {
        return getStatusName();
    }

    public void setBasePayAmount(String basePayAmount) {
        this.basePayAmount = basePayAmount;
    }

    /**
     * The order number is the string id field.
     */
    @Override
    public String getOrderNo() {
        return getId();
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns typeName, the label that goes with the numeric type used as the direction.
     */
    public String getTypeText() {
        return getTypeName();
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setCoinAddress(String coinAddress) {
        this.coinAddress = coinAddress;
    }

    public String getAgentAccountId() {
        return agentAccountId;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getAgentAccountName() {
        return agentAccountName;
    }

    public void setCoinProtocol(String coinProtocol) {
        this.coinProtocol = coinProtocol;
    }

    /**
     * Plain getter for amount. getAmount delegates here, so both return the same string.
     */
    public String getAmountValue() {
        return amount;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getBankType() {
        return bankType;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBasePayAmount() {
        return basePayAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setParentSale(String parentSale) {
        this.parentSale = parentSale;
    }

    public String getCoinAddress() {
        return coinAddress;
    }

    public void setParentSaleName(String parentSaleName) {
        this.parentSaleName = parentSaleName;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCoinProtocol() {
        return coinProtocol;
    }

    public void setPayAmountUsd(String payAmountUsd) {
        this.payAmountUsd = payAmountUsd;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
