/*
 * Holds one deposit order decoded from JSON, along with a nested holder for the bank details
 * attached to it. Gson maps each JSON key named in @SerializedName onto the field below it.
 * Callers then read values through the plain getters or overwrite them through the setters, and no
 * accessor validates or converts anything. Amounts, rates and timestamps are kept as the payload's
 * text, while fields such as status, type and several ids are ints. The only derived value is the
 * trimmed payment code offered by the nested bank-info holder.
 */
package com.obvitec.cpt.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable bean with no constructor of its own, so the implicit no-argument constructor leaves
 * every String and object field null and every int 0 until Gson or a setter fills it. Getters and
 * setters are interleaved in no fixed order, so look a member up by name rather than by position.
 */
public class DepositOrderEntity {

    /**
     * Timestamps such as this one, createTime, modifyTime, auditTime, toEffectTime and
     * completionTime stay as text; nothing here parses them, so their format is whatever the JSON
     * holds.
     */
    @SerializedName("lastAuditTime")
    private String lastAuditTime;
    /**
     * createByName and createBy, like modifyBy and modifyByName, are separate keys; each is set on
     * its own and nothing keeps a pair consistent.
     */
    @SerializedName("createByName")
    private String createByName;
    @SerializedName("login")
    private String login;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("modifyBy")
    private String modifyBy;
    /**
     * An int field such as this stays 0 when its key is missing or null, so a real 0 and an absent
     * value look the same. A fractional or out-of-range JSON number in an int key makes Gson fail
     * the whole parse.
     */
    @SerializedName("customerType")
    private int customerType;
    /**
     * This and depositActualAmountStr are filled from their own keys; nothing in the class derives
     * one from the other, so setting one leaves the other unchanged.
     */
    @SerializedName("depositActualAmount")
    private String depositActualAmount;
    @SerializedName("depositActualAmountStr")
    private String depositActualAmountStr;
    /**
     * Amounts and rates such as this, payAmount, usdAmount, fee and exchange are Strings, so Gson
     * keeps a JSON number here as its literal text without losing precision; callers must parse
     * the text before doing arithmetic.
     */
    @SerializedName("depositAmount")
    private String depositAmount;
    /**
     * Built by Gson from a nested JSON object into the static holder declared at the end of this
     * class. It is null when the key is absent or null, so check it before calling
     * getPaymentCodeBase on it.
     */
    @SerializedName("depositBankInfo")
    private DepositBankInfoDTO depositBankInfo;
    @SerializedName("depositCurrency")
    private String depositCurrency;
    @SerializedName("exchange")
    private String exchange;
    @SerializedName("fee")
    private String fee;
    /**
     * The order id is a String, unlike refId, parentSaleUserId, agentUserId and agentAccountId,
     * which are ints and so must fit in 32 bits when decoded.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("modifyByName")
    private String modifyByName;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("parentSale")
    private int parentSale;
    @SerializedName("parentSaleUserId")
    private int parentSaleUserId;
    @SerializedName("parentSaleUserName")
    private String parentSaleUserName;
    @SerializedName("payAmount")
    private String payAmount;
    @SerializedName("payCurrency")
    private String payCurrency;
    @SerializedName("payInterval")
    private int payInterval;
    @SerializedName("payNo")
    private String payNo;
    @SerializedName("payOutTime")
    private int payOutTime;
    @SerializedName("payType")
    private int payType;
    /**
     * Name strings such as payTypeName, statusName, typeName and businessTypeName arrive
     * separately from payType, status, type and businessType. The class never maps a code to its
     * name, so the two can disagree if only one is set.
     */
    @SerializedName("payTypeName")
    private String payTypeName;
    /**
     * payUrl and wirePayPic are stored as given text; nothing here checks their form.
     */
    @SerializedName("payUrl")
    private String payUrl;
    @SerializedName("platform")
    private int platform;
    /**
     * pspFee is an int while fee is a String, so a fractional value under pspFee fails decoding
     * instead of being kept.
     */
    @SerializedName("pspFee")
    private int pspFee;
    @SerializedName("refId")
    private int refId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("tag")
    private String tag;
    @SerializedName("toEffectTime")
    private String toEffectTime;
    @SerializedName("tradeNo")
    private String tradeNo;
    @SerializedName("type")
    private int type;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("accountIdPath")
    private String accountIdPath;
    @SerializedName("usdAmount")
    private String usdAmount;
    @SerializedName("accountType")
    private int accountType;
    @SerializedName("usdExchange")
    private String usdExchange;
    @SerializedName("actualOriginAmount")
    private String actualOriginAmount;
    @SerializedName("userDataSource")
    private int userDataSource;
    @SerializedName("agentAccountId")
    private int agentAccountId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userIdPath")
    private String userIdPath;
    @SerializedName("agentUserId")
    private int agentUserId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("agentUserName")
    private String agentUserName;
    @SerializedName("userRemark")
    private String userRemark;
    @SerializedName("auditTime")
    private String auditTime;
    @SerializedName("userType")
    private int userType;
    @SerializedName("auditUsers")
    private String auditUsers;
    /**
     * bankInfo is plain text and independent of the depositBankInfo object; neither is filled from
     * the other.
     */
    @SerializedName("bankInfo")
    private String bankInfo;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("baseActualAmount")
    private String baseActualAmount;
    @SerializedName("wirePayPic")
    private String wirePayPic;
    @SerializedName("businessType")
    private String businessType;
    @SerializedName("businessTypeName")
    private String businessTypeName;
    @SerializedName("completionTime")
    private String completionTime;
    @SerializedName("createBy")
    private String createBy;

    /**
     * Getters return the stored value itself, so a String getter gives null when its key was
     * absent; none of them substitutes a default.
     */
    public String getLastAuditTime() {
        return lastAuditTime;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getLogin() {
        return login;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    /**
     * Setters store whatever they are given, with no range or null check, and touch no other
     * field.
     */
    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getModifyByName() {
        return modifyByName;
    }

    public void setDepositActualAmount(String depositActualAmount) {
        this.depositActualAmount = depositActualAmount;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setDepositActualAmountStr(String depositActualAmountStr) {
        this.depositActualAmountStr = depositActualAmountStr;
    }

    public int getParentSale() {
        return parentSale;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getParentSaleUserId() {
        return parentSaleUserId;
    }

    /**
     * Stores the reference as given, so later changes made through that holder show in this order;
     * passing null clears it.
     */
    public void setDepositBankInfo(DepositBankInfoDTO depositBankInfo) {
        this.depositBankInfo = depositBankInfo;
    }

    public String getParentSaleUserName() {
        return parentSaleUserName;
    }

    public void setDepositCurrency(String depositCurrency) {
        this.depositCurrency = depositCurrency;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getPayInterval() {
        return payInterval;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setLastAuditTime(String lastAuditTime) {
        this.lastAuditTime = lastAuditTime;
    }

    public int getPayOutTime() {
        return payOutTime;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public int getPayType() {
        return payType;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setModifyByName(String modifyByName) {
        this.modifyByName = modifyByName;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getPlatform() {
        return platform;
    }

    public void setParentSale(int parentSale) {
        this.parentSale = parentSale;
    }

    public void setParentSaleUserId(int parentSaleUserId) {
        this.parentSaleUserId = parentSaleUserId;
    }

    public int getPspFee() {
        return pspFee;
    }

    public int getRefId() {
        return refId;
    }

    public void setParentSaleUserName(String parentSaleUserName) {
        this.parentSaleUserName = parentSaleUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setPayInterval(int payInterval) {
        this.payInterval = payInterval;
    }

    public String getTag() {
        return tag;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getToEffectTime() {
        return toEffectTime;
    }

    public void setPayOutTime(int payOutTime) {
        this.payOutTime = payOutTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getType() {
        return type;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getAccountIdPath() {
        return accountIdPath;
    }

    public String getUsdAmount() {
        return usdAmount;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getUsdExchange() {
        return usdExchange;
    }

    public void setPspFee(int pspFee) {
        this.pspFee = pspFee;
    }

    public String getActualOriginAmount() {
        return actualOriginAmount;
    }

    public int getUserDataSource() {
        return userDataSource;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getAgentAccountId() {
        return agentAccountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAgentUserId() {
        return agentUserId;
    }

    public String getUserIdPath() {
        return userIdPath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public String getUserName() {
        return userName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAuditUsers() {
        return auditUsers;
    }

    public int getUserType() {
        return userType;
    }

    public void setToEffectTime(String toEffectTime) {
        this.toEffectTime = toEffectTime;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getBaseActualAmount() {
        return baseActualAmount;
    }

    public String getWirePayPic() {
        return wirePayPic;
    }


    public void setType(int type) {
        this.type = type;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setAccountIdPath(String accountIdPath) {
        this.accountIdPath = accountIdPath;
    }

    public void setUsdAmount(String usdAmount) {
        this.usdAmount = usdAmount;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setUsdExchange(String usdExchange) {
        this.usdExchange = usdExchange;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setActualOriginAmount(String actualOriginAmount) {
        this.actualOriginAmount = actualOriginAmount;
    }

    public void setUserDataSource(int userDataSource) {
        this.userDataSource = userDataSource;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setAgentAccountId(int agentAccountId) {
        this.agentAccountId = agentAccountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAgentUserId(int agentUserId) {
        this.agentUserId = agentUserId;
    }

    public void setUserIdPath(String userIdPath) {
        this.userIdPath = userIdPath;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepositActualAmount() {
        return depositActualAmount;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getDepositActualAmountStr() {
        return depositActualAmountStr;
    }

    public void setAuditUsers(String auditUsers) {
        this.auditUsers = auditUsers;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the stored holder itself, so setters called on the result change this order's bank
     * details.
     */
    public DepositBankInfoDTO getDepositBankInfo() {
        return depositBankInfo;
    }

    public void setBaseActualAmount(String baseActualAmount) {
        this.baseActualAmount = baseActualAmount;
    }

    public void setWirePayPic(String wirePayPic) {
        this.wirePayPic = wirePayPic;
    }

    public String getDepositCurrency() {
        return depositCurrency;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getExchange() {
        return exchange;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getFee() {
        return fee;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getId() {
        return id;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }


    /**
     * Static nested, so it holds no reference to an outer order and can be created on its own. Its
     * implicit constructor leaves every field null until decoding or a setter fills it.
     */
    public static class DepositBankInfoDTO {

        /**
         * Every bank field here is a String; nothing in this holder checks the format of any of
         * them.
         */
        @SerializedName("inBankAccountNo")
        private String inBankAccountNo;
        @SerializedName("bankNo")
        private String bankNo;
        @SerializedName("bankBranchName")
        private String bankBranchName;
        @SerializedName("ifscCode")
        private String ifscCode;
        @SerializedName("name")
        private String name;
        @SerializedName("swiftCode")
        private String swiftCode;
        @SerializedName("protocol")
        private String protocol;
        @SerializedName("cardNo")
        private String cardNo;
        @SerializedName("bankCode")
        private String bankCode;
        @SerializedName("bankName")
        private String bankName;
        /**
         * paymentCode has no plain getter, so this holder exposes it only through
         * getPaymentCodeBase.
         */
        @SerializedName("paymentCode")
        private String paymentCode;
        @SerializedName("bankAddress")
        private String bankAddress;

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getInBankAccountNo() {
            return inBankAccountNo;
        }

        public String getName() {
            return name;
        }

        // Payment code without its query part.
        public String getPaymentCodeBase() {
            // TextUtils.isEmpty treats null and "" alike, so either gives "" rather than null, and
            // callers can use the result without a null check.
            if(TextUtils.isEmpty(paymentCode)){
                return "";
            }
            // split takes a regex, so the question mark is escaped to match literally; Java's
            // split also drops trailing empty pieces.
            String[] split = paymentCode.split("\\?");
            // Only the first piece is kept: "abc?x=1&y=2" gives "abc", "abc" with no question mark
            // comes back whole, "abc?" gives "abc", and "?x=1" gives "" because nothing precedes
            // the mark.
            return split[0];
        }

        public String getProtocol() {
            return protocol;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setInBankAccountNo(String inBankAccountNo) {
            this.inBankAccountNo = inBankAccountNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the full code, query part included; trimming happens only on read in
         * getPaymentCodeBase, so the stored value is never changed.
         */
        public void setPaymentCode(String paymentCode) {
            this.paymentCode = paymentCode;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }
    }

}
