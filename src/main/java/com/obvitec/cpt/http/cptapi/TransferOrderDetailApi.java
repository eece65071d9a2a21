/*
 * Describes a request for one transfer record and the shape of its reply. The caller sets the
 * record id and sends the object through EasyHttp, which posts its fields to the path from getApi.
 * Gson then fills the nested Bean from the reply JSON, one field per key. The Bean holds both
 * sides of a transfer: a block of to-prefixed fields for the receiving side, a matching
 * from-prefixed block for the sending side, and shared amount, fee, rate and time fields. The Bean
 * does no parsing or checking of its own, so callers get the values exactly as the JSON gave them.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 * Request object for the transfer detail call. Its only request parameter is the id field, and it
 * exposes a fluent setter so the request can be built and sent in one expression.
 */
public final class TransferOrderDetailApi implements IRequestApi {

    private String id;

    /**
     * Stores the id and returns this, so calls chain onto the constructor. Calling it again
     * replaces the previous id, since only one is kept.
     */
    public TransferOrderDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Returns a relative path with no host or leading slash, so the final URL comes from the host
     * that EasyHttp is configured with.
     */
    @Override
    public String getApi() {
        return "finance/transfer/detail";
    }

    public static class Bean {

        @SerializedName("parentSaleName")
        private String parentSaleName;
        @SerializedName("remark")
        private String remark;
        /**
         * Numeric code, read as an int. The statusName field beside it is a separate String from
         * the same reply, and the Bean never derives one from the other.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("statusName")
        private String statusName;
        /**
         * The account id and its Path companion are independent Strings. Nothing here checks that
         * the path contains the id.
         */
        @SerializedName("toAccountId")
        private String toAccountId;
        @SerializedName("toAccountIdPath")
        private String toAccountIdPath;
        /**
         * Gson reads this as an int, so a JSON number such as 2 maps directly. A missing key
         * leaves 0, which is indistinguishable from a real 0.
         */
        @SerializedName("toAccountType")
        private int toAccountType;
        /**
         * Kept as a String rather than a number. Gson's String adapter accepts a JSON number as
         * text, so 12.50 arrives as "12.50" and no rounding or precision loss happens here.
         */
        @SerializedName("toAmount")
        private String toAmount;
        @SerializedName("toBusinessType")
        private String toBusinessType;
        @SerializedName("toBusinessTypeName")
        private String toBusinessTypeName;
        @SerializedName("toCurrency")
        private String toCurrency;
        @SerializedName("toEmail")
        private String toEmail;
        @SerializedName("toLogin")
        private String toLogin;
        @SerializedName("toParentAgent")
        private String toParentAgent;
        @SerializedName("toParentAgentUid")
        private String toParentAgentUid;
        /**
         * Integer code for the receiving side, read like toAccountType. The fromPlatform field
         * further down is its sending-side counterpart.
         */
        @SerializedName("toPlatform")
        private int toPlatform;
        @SerializedName("toTag")
        private String toTag;
        @SerializedName("toTradeNo")
        private String toTradeNo;
        @SerializedName("toUserId")
        private String toUserId;
        @SerializedName("toUserIdPath")
        private String toUserIdPath;
        @SerializedName("toUserName")
        private String toUserName;
        @SerializedName("type")
        private int type;
        @SerializedName("typeName")
        private String typeName;
        /**
         * Amount and rate are both text, so any arithmetic needs an explicit parse first. Parsing
         * with BigDecimal keeps the digits exactly as the server sent them.
         */
        @SerializedName("usdAmount")
        private String usdAmount;
        @SerializedName("usdExchange")
        private String usdExchange;
        @SerializedName("uuid")
        private String uuid;
        /**
         * The amount and its prefix come as two separate keys. Any display that joins them, for
         * example prefix "-" with amount "10" shown as "-10", is up to the caller.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("amountPrefix")
        private String amountPrefix;
        /**
         * Timestamps stay raw Strings with no date parsing, so their format is whatever the server
         * sends.
         */
        @SerializedName("completionTime")
        private String completionTime;
        @SerializedName("createBy")
        private String createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("currency")
        private String currency;
        @SerializedName("exchange")
        private String exchange;
        /**
         * Fee is text like the other amounts. Nothing in the Bean subtracts it from or adds it to
         * amount.
         */
        @SerializedName("fee")
        private String fee;
        /**
         * The from-prefixed fields mirror the to-prefixed block field for field and are read the
         * same way, including the int codes fromAccountType and fromPlatform.
         */
        @SerializedName("fromAccountId")
        private String fromAccountId;
        @SerializedName("fromAccountIdPath")
        private String fromAccountIdPath;
        @SerializedName("fromAccountType")
        private int fromAccountType;
        @SerializedName("fromBusinessType")
        private String fromBusinessType;
        @SerializedName("fromBusinessTypeName")
        private String fromBusinessTypeName;
        @SerializedName("fromEmail")
        private String fromEmail;
        @SerializedName("fromLogin")
        private String fromLogin;
        @SerializedName("fromParentAgent")
        private String fromParentAgent;
        @SerializedName("fromParentAgentUid")
        private String fromParentAgentUid;
        @SerializedName("fromPlatform")
        private int fromPlatform;
        @SerializedName("fromTag")
        private String fromTag;
        @SerializedName("fromTradeNo")
        private String fromTradeNo;
        @SerializedName("fromUserId")
        private String fromUserId;
        @SerializedName("fromUserIdPath")
        private String fromUserIdPath;
        @SerializedName("fromUserName")
        private String fromUserName;
        /**
         * Reply-side id. It is read from the JSON independently of the id set on the request
         * object above.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("modifyBy")
        private String modifyBy;
        @SerializedName("modifyTime")
        private String modifyTime;

        /**
         * The accessors below are plain field reads and writes with no validation or copying.
         * Setters change only this local object and are not sent anywhere.
         */
        public String getParentSaleName() {
            return parentSaleName;
        }

        public void setParentSaleName(String parentSaleName) {
            this.parentSaleName = parentSaleName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns 0 when the reply had no status key, because int cannot hold null.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getToAccountId() {
            return toAccountId;
        }

        public void setToAccountId(String toAccountId) {
            this.toAccountId = toAccountId;
        }

        public String getToAccountIdPath() {
            return toAccountIdPath;
        }

        public void setToAccountIdPath(String toAccountIdPath) {
            this.toAccountIdPath = toAccountIdPath;
        }

        public int getToAccountType() {
            return toAccountType;
        }

        public void setToAccountType(int toAccountType) {
            this.toAccountType = toAccountType;
        }

        public String getToAmount() {
            return toAmount;
        }

        public void setToAmount(String toAmount) {
            this.toAmount = toAmount;
        }

        public String getToBusinessType() {
            return toBusinessType;
        }

        public void setToBusinessType(String toBusinessType) {
            this.toBusinessType = toBusinessType;
        }

        public String getToBusinessTypeName() {
            return toBusinessTypeName;
        }

        public void setToBusinessTypeName(String toBusinessTypeName) {
            this.toBusinessTypeName = toBusinessTypeName;
        }

        public String getToCurrency() {
            return toCurrency;
        }

        public void setToCurrency(String toCurrency) {
            this.toCurrency = toCurrency;
        }

        public String getToEmail() {
            return toEmail;
        }

        public void setToEmail(String toEmail) {
            this.toEmail = toEmail;
        }

        public String getToLogin() {
            return toLogin;
        }

        public void setToLogin(String toLogin) {
            this.toLogin = toLogin;
        }

        public String getToParentAgent() {
            return toParentAgent;
        }

        public void setToParentAgent(String toParentAgent) {
            this.toParentAgent = toParentAgent;
        }

        public String getToParentAgentUid() {
            return toParentAgentUid;
        }

        public void setToParentAgentUid(String toParentAgentUid) {
            this.toParentAgentUid = toParentAgentUid;
        }

        public int getToPlatform() {
            return toPlatform;
        }

        public void setToPlatform(int toPlatform) {
            this.toPlatform = toPlatform;
        }

        public String getToTag() {
            return toTag;
        }

        public void setToTag(String toTag) {
            this.toTag = toTag;
        }

        public String getToTradeNo() {
            return toTradeNo;
        }

        public void setToTradeNo(String toTradeNo) {
            this.toTradeNo = toTradeNo;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserIdPath() {
            return toUserIdPath;
        }

        public void setToUserIdPath(String toUserIdPath) {
            this.toUserIdPath = toUserIdPath;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        /**
         * Like getStatus, this yields 0 for a missing key, so callers cannot use it alone to tell
         * a real 0 from a missing one.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getUsdAmount() {
            return usdAmount;
        }

        public void setUsdAmount(String usdAmount) {
            this.usdAmount = usdAmount;
        }

        public String getUsdExchange() {
            return usdExchange;
        }

        public void setUsdExchange(String usdExchange) {
            this.usdExchange = usdExchange;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Returns the amount text exactly as received, or null when absent. Callers must handle
         * null before parsing.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmountPrefix() {
            return amountPrefix;
        }

        public void setAmountPrefix(String amountPrefix) {
            this.amountPrefix = amountPrefix;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFromAccountId() {
            return fromAccountId;
        }

        public void setFromAccountId(String fromAccountId) {
            this.fromAccountId = fromAccountId;
        }

        public String getFromAccountIdPath() {
            return fromAccountIdPath;
        }

        public void setFromAccountIdPath(String fromAccountIdPath) {
            this.fromAccountIdPath = fromAccountIdPath;
        }

        public int getFromAccountType() {
            return fromAccountType;
        }

        public void setFromAccountType(int fromAccountType) {
            this.fromAccountType = fromAccountType;
        }

        public String getFromBusinessType() {
            return fromBusinessType;
        }

        public void setFromBusinessType(String fromBusinessType) {
            this.fromBusinessType = fromBusinessType;
        }

        public String getFromBusinessTypeName() {
            return fromBusinessTypeName;
        }

        public void setFromBusinessTypeName(String fromBusinessTypeName) {
            this.fromBusinessTypeName = fromBusinessTypeName;
        }

        public String getFromEmail() {
            return fromEmail;
        }

        public void setFromEmail(String fromEmail) {
            this.fromEmail = fromEmail;
        }

        public String getFromLogin() {
            return fromLogin;
        }

        public void setFromLogin(String fromLogin) {
            this.fromLogin = fromLogin;
        }

        public String getFromParentAgent() {
            return fromParentAgent;
        }

        public void setFromParentAgent(String fromParentAgent) {
            this.fromParentAgent = fromParentAgent;
        }

        public String getFromParentAgentUid() {
            return fromParentAgentUid;
        }

        public void setFromParentAgentUid(String fromParentAgentUid) {
            this.fromParentAgentUid = fromParentAgentUid;
        }

        public int getFromPlatform() {
            return fromPlatform;
        }

        public void setFromPlatform(int fromPlatform) {
            this.fromPlatform = fromPlatform;
        }

        public String getFromTag() {
            return fromTag;
        }

        public void setFromTag(String fromTag) {
            this.fromTag = fromTag;
        }

        public String getFromTradeNo() {
            return fromTradeNo;
        }

        public void setFromTradeNo(String fromTradeNo) {
            this.fromTradeNo = fromTradeNo;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getFromUserIdPath() {
            return fromUserIdPath;
        }

        public void setFromUserIdPath(String fromUserIdPath) {
            this.fromUserIdPath = fromUserIdPath;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        /**
         * Returns null if the reply had no id key, even when the request itself was sent with an
         * id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }
    }
}
