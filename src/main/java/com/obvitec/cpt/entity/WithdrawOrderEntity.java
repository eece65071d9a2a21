/*
 * Holds one withdrawal order as read from JSON by Gson, each field bound to its JSON key by
 * @SerializedName, with nested PaymentInfo and Wallets objects carrying bank or wallet details.
 * Most methods are plain getters and setters without checks, so values stay as parsed or set. The
 * one computed path is getMaskedAccount: it takes paymentInfo, has it parse its bankContent JSON
 * through the shared Gson singleton, picks one account string by a fixed priority, and hides all
 * but its last four characters. Order-level and PaymentInfo-level copies of fields such as bankNo
 * and the coin data are independent, and nothing here copies between them.
 */
package com.obvitec.cpt.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.hjq.gson.factory.GsonFactory;

import java.util.List;

import text.StringConcatenator;

/**
 * No constructor is declared, so Gson fills fields on the implicit one; keys missing from the JSON
 * leave primitives at 0 or false and references at null.
 */
public class WithdrawOrderEntity {

    /**
     * Identifiers such as id and uuid are kept as strings; nothing here checks their format or
     * uniqueness.
     */
    @SerializedName("id")
    private String id;
    /**
     * Declared as an int, not a boolean, and read through getIsCalculate; an absent key leaves 0.
     */
    @SerializedName("isCalculate")
    private int isCalculate;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("userId")
    private String userId;
    @SerializedName("createBy")
    private String createBy;
    @SerializedName("userIdPath")
    private String userIdPath;
    @SerializedName("createByName")
    private String createByName;
    @SerializedName("userName")
    private String userName;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("userRemark")
    private String userRemark;
    @SerializedName("modifyBy")
    private String modifyBy;
    /**
     * Coded ints such as customerType, userType and userDataSource have no named constants here;
     * whatever number the JSON holds is kept.
     */
    @SerializedName("customerType")
    private int customerType;
    @SerializedName("modifyByName")
    private String modifyByName;
    @SerializedName("userType")
    private int userType;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("userColor")
    private String userColor;
    /**
     * parentSale, parentSaleName and parentSaleUserId are independent fields; setting one does not
     * fill or clear the others.
     */
    @SerializedName("parentSale")
    private String parentSale;
    @SerializedName("userDataSource")
    private int userDataSource;
    @SerializedName("parentSaleName")
    private String parentSaleName;
    @SerializedName("login")
    private String login;
    @SerializedName("parentSaleUserId")
    private String parentSaleUserId;
    @SerializedName("currency")
    private String currency;
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("refId")
    private String refId;
    @SerializedName("accountIdPath")
    private String accountIdPath;
    /**
     * Monetary and rate values from here on are mostly Strings, so callers parse them before
     * arithmetic and handle null or non-numeric text themselves.
     */
    @SerializedName("equity")
    private String equity;
    @SerializedName("accountType")
    private int accountType;
    @SerializedName("saleCommission")
    private String saleCommission;
    /**
     * The agent fields are independent of one another; setting agentAccountId does not fill
     * agentAccountName or agentUserId.
     */
    @SerializedName("agentAccountId")
    private String agentAccountId;
    @SerializedName("saleWithdrawAbs")
    private String saleWithdrawAbs;
    @SerializedName("agentAccountName")
    private String agentAccountName;
    /**
     * Unlike the neighbouring commission and withdraw values this one is an int, so it holds whole
     * numbers only.
     */
    @SerializedName("agentCommission")
    private int agentCommission;
    @SerializedName("agentUserId")
    private String agentUserId;
    @SerializedName("agentWithdrawAbs")
    private String agentWithdrawAbs;
    /**
     * amount, usdAmount and baseAmount are separate stored values; no conversion between them
     * through exchange or usdExchange happens in this class.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("usdAmount")
    private String usdAmount;
    @SerializedName("baseAmount")
    private String baseAmount;
    @SerializedName("usdExchange")
    private String usdExchange;
    @SerializedName("fee")
    private String fee;
    @SerializedName("exchange")
    private String exchange;
    @SerializedName("balance")
    private String balance;
    @SerializedName("userBankId")
    private String userBankId;
    /**
     * Order-level card number; getMaskedAccount reads it only when paymentInfo is null.
     */
    @SerializedName("bankNo")
    private String bankNo;//银行卡号
    /**
     * getBankName turns a null here into an empty string.
     */
    @SerializedName("bankName")
    private String bankName;//银行卡名称
    @SerializedName("bankType")
    private int bankType;
    @SerializedName("bankUserName")
    private String bankUserName;
    @SerializedName("subbranch")
    private String subbranch;
    @SerializedName("tag")
    private String tag;
    /**
     * Time values are kept as raw text with no parsing or format check; comparing or sorting them
     * needs parsing by the caller.
     */
    @SerializedName("toEffectTime")
    private String toEffectTime;
    /**
     * Boolean fields stay false when the key is absent, so a missing flag and an explicit false
     * look the same after parsing.
     */
    @SerializedName("bonus")
    private boolean bonus;
    @SerializedName("auditUsers")
    private String auditUsers;
    @SerializedName("auditTime")
    private String auditTime;
    @SerializedName("lastAuditTime")
    private String lastAuditTime;
    @SerializedName("remark")
    private String remark;
    @SerializedName("businessType")
    private String businessType;
    @SerializedName("businessTypeName")
    private String businessTypeName;
    /**
     * Read through isCanCancel; nothing here derives it from status.
     */
    @SerializedName("canCancel")
    private boolean canCancel;
    /**
     * status and statusName are separate fields, and setting one leaves the other unchanged; the
     * same holds for type and typeName, payType and payTypeName, and businessType and
     * businessTypeName.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("type")
    private int type;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("platform")
    private int platform;
    @SerializedName("tradeDepositAbs")
    private String tradeDepositAbs;
    @SerializedName("clientIP")
    private String clientIP;
    @SerializedName("tradeLots")
    private String tradeLots;
    @SerializedName("tradeCommission")
    private String tradeCommission;
    @SerializedName("tradeProfit")
    private String tradeProfit;
    @SerializedName("completionTime")
    private String completionTime;
    /**
     * The pay fields are stored as parsed; payAmountUsd is not computed from payAmount and
     * payCurrency here.
     */
    @SerializedName("payNo")
    private String payNo;
    @SerializedName("payType")
    private int payType;
    @SerializedName("payTypeName")
    private String payTypeName;
    @SerializedName("payAmount")
    private String payAmount;
    @SerializedName("payCurrency")
    private String payCurrency;
    @SerializedName("payAmountUsd")
    private String payAmountUsd;
    @SerializedName("unFrozenTradeNo")
    private String unFrozenTradeNo;
    @SerializedName("tradeHolding")
    private boolean tradeHolding;
    /**
     * The bonus detail fields are set independently of the bonus flag; a false isBonus does not
     * clear them.
     */
    @SerializedName("bonusUserId")
    private String bonusUserId;
    @SerializedName("bonusAgentId")
    private String bonusAgentId;
    @SerializedName("bonusAccountRate")
    private String bonusAccountRate;
    @SerializedName("bonusAgentRate")
    private String bonusAgentRate;
    @SerializedName("bonusAccountAmount")
    private String bonusAccountAmount;
    @SerializedName("bonusAgentAmount")
    private String bonusAgentAmount;
    /**
     * Order-level coin fields; PaymentInfo and each Wallets entry have their own fields under the
     * same JSON keys, filled from their own nested objects.
     */
    @SerializedName("coinProtocol")
    private String coinProtocol;
    @SerializedName("coinName")//币种
    private String coinName;
    @SerializedName("coinAddress")//币种地址
    private String coinAddress;
    /**
     * When present it decides how getMaskedAccount finds the account string; when null, the
     * order-level bankNo is used instead.
     */
    @SerializedName("paymentInfo")
    private PaymentInfo paymentInfo;
    @SerializedName("paymentOrderId")//关联的充值订单
    private String paymentOrderId;
    /**
     * frozenTradeNo and unFrozenTradeNo are separate fields; setting one does not clear the other.
     */
    @SerializedName("frozenTradeNo")
    private String frozenTradeNo;
    @SerializedName("paymentStatus")
    private int paymentStatus;
    @SerializedName("autoWithdraw")
    private boolean autoWithdraw;
    /** 1 bank card, 2 wallet address. */
    @SerializedName("withdrawType")
    private int withdrawType;
    /**
     * Exposed through isMam and has no setter, so only JSON parsing gives it a value.
     */
    @SerializedName("mamWithdraw")
    private boolean mamWithdraw;
    /**
     * A String like the other amounts and, like mamWithdraw, without a setter.
     */
    @SerializedName("mamFee")
    private String mamFee;

    /**
     * Returns the raw code, so values other than the documented two pass through, and an absent
     * key gives 0; with no setter, only parsing sets it.
     */
    public int getWithdrawType() {
        return withdrawType;
    }

    public boolean isMam() {
        return mamWithdraw;
    }

    public String getMamFee() {
        return mamFee;
    }

    /**
     * Order-level address, not derived from paymentInfo's coinAddress or its wallets list.
     */
    public String getCoinAddress() {
        return coinAddress;
    }

    public String getUserBankId() {
        return userBankId;
    }

    public void setUserBankId(String userBankId) {
        this.userBankId = userBankId;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setFrozenTradeNo(String frozenTradeNo) {
        this.frozenTradeNo = frozenTradeNo;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance; bankContent carries
     * further details as a JSON string that parseBankContent decodes.
     */
    public static class PaymentInfo {
        /**
         * JSON text rather than an object; parseBankContent turns it into
         * BankEntity.BankContentEntity on each call.
         */
        @SerializedName("bankContent")
        private String bankContent;
        @SerializedName("rechargeFee")
        private int rechargeFee;
        /**
         * Chooses getMaskedAccount's branch: 512 selects the phone from bankContent, and any other
         * value selects the first non-empty number field.
         */
        @SerializedName("cardType")
        private int cardType;
        @SerializedName("coinProtocol")//币种类型
        private String coinProtocol;
        @SerializedName("coinName")//币种名字
        private String coinName;
        @SerializedName("coinAddress")//币址
        private String coinAddress;
        /**
         * Null when the key is absent, so callers check before iterating.
         */
        @SerializedName("wallets")
        private List<Wallets> wallets;
        /**
         * Fallback for getMaskedAccount when bankContent is null or parses to null.
         */
        @SerializedName("bankNo")//银行卡号
        private String bankNo;
        @SerializedName("bankSource")
        private int bankSource;
        @SerializedName("bankUserName")
        private String bankUserName;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("bankAddress")
        private String bankAddress;
        @SerializedName("statement")
        private String statement;
        @SerializedName("bankCode")
        private String bankCode;
        @SerializedName("subbranch")
        private String subbranch;
        @SerializedName("bankImgZ")
        private String bankImgZ;
        @SerializedName("bankImgF")
        private String bankImgF;
        @SerializedName("remark")
        private String remark;
        @SerializedName("walletType")
        private int walletType;
        @SerializedName("coinImg")
        private String coinImg;
        /**
         * Kept as text; nothing here compares it with the current time.
         */
        @SerializedName("expiredTime")
        private String expiredTime;
        /**
         * Name parts are separate fields; nothing here joins them into a full name.
         */
        @SerializedName("firstName")
        private String firstName;
        @SerializedName("lastName")
        private String lastName;
        @SerializedName("middleName")
        private String middleName;
        @SerializedName("swiftCode")
        private String swiftCode;
        @SerializedName("paymentType")
        private int paymentType;

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        /**
         * No parsed copy is kept, so replacing the text changes what the next parseBankContent
         * call returns.
         */
        public void setBankContent(String bankContent) {
            this.bankContent = bankContent;
        }

        public void setBankImgF(String bankImgF) {
            this.bankImgF = bankImgF;
        }

        public void setBankImgZ(String bankImgZ) {
            this.bankImgZ = bankImgZ;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setBankSource(int bankSource) {
            this.bankSource = bankSource;
        }

        public void setBankUserName(String bankUserName) {
            this.bankUserName = bankUserName;
        }

        /**
         * Setting 512 switches getMaskedAccount to the phone field of bankContent.
         */
        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCoinAddress(String coinAddress) {
            this.coinAddress = coinAddress;
        }

        public void setCoinImg(String coinImg) {
            this.coinImg = coinImg;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public void setCoinProtocol(String coinProtocol) {
            this.coinProtocol = coinProtocol;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public void setRechargeFee(int rechargeFee) {
            this.rechargeFee = rechargeFee;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatement(String statement) {
            this.statement = statement;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        public void setWalletType(int walletType) {
            this.walletType = walletType;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getWallets.
         */
        public void setWallets(List<Wallets> wallets) {
            this.wallets = wallets;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankContent() {
            return bankContent;
        }
        /**
         * Parses bankContent afresh on every call with the Gson singleton from GsonFactory, so two
         * calls give two separate objects. A null bankContent returns null before Gson is used;
         * malformed JSON makes Gson throw, and that exception reaches the caller, getMaskedAccount
         * included.
         */
        public BankEntity.BankContentEntity parseBankContent(){
            if(bankContent==null)return null;
            return GsonFactory.getSingletonGson().fromJson(bankContent,BankEntity.BankContentEntity.class);
        }

        public String getBankImgF() {
            return bankImgF;
        }

        public String getBankImgZ() {
            return bankImgZ;
        }

        public String getBankName() {
            // Returns an empty string instead of null, so callers can show or concatenate it
            // directly; the other getters in this class return null as is.
            return bankName ==null?"":bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public int getBankSource() {
            return bankSource;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public int getCardType() {
            return cardType;
        }

        /** 1 bank card, 2 wallet, as PaymentEntity's types. */
        public int getPaymentType() {
            return paymentType;
        }

        public String getCoinAddress() {
            return coinAddress;
        }

        public String getCoinImg() {
            return coinImg;
        }

        public String getCoinName() {
            return coinName;
        }

        public String getCoinProtocol() {
            return coinProtocol;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public int getRechargeFee() {
            return rechargeFee;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatement() {
            return statement;
        }

        public String getSubbranch() {
            return subbranch;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public int getWalletType() {
            return walletType;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * object.
         */
        public List<Wallets> getWallets() {
            return wallets;
        }

        /**
         * One element of the wallets array, with the same four coin keys as the outer fields but
         * bound separately for each array element.
         */
        public static class Wallets {
            @SerializedName("coinProtocol")
            private String coinProtocol;
            @SerializedName("coinName")
            private String coinName;
            @SerializedName("coinAddress")
            private String coinAddress;
            @SerializedName("coinImg")
            private String coinImg;

            public String getCoinAddress() {
                return coinAddress;
            }

            public String getCoinImg() {
                return coinImg;
            }

            public String getCoinName() {
                return coinName;
            }

            public String getCoinProtocol() {
                return coinProtocol;
            }

            public void setCoinAddress(String coinAddress) {
                this.coinAddress = coinAddress;
            }

            public void setCoinImg(String coinImg) {
                this.coinImg = coinImg;
            }

            public void setCoinName(String coinName) {
                this.coinName = coinName;
            }

            public void setCoinProtocol(String coinProtocol) {
                this.coinProtocol = coinProtocol;
            }
        }

    }

    /**
     * Most accessors from here on read and write fields directly with no checks, so whatever is
     * set, null included, comes back unchanged; getBankName is the exception.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCalculate() {
        return isCalculate;
    }

    public void setIsCalculate(int isCalculate) {
        this.isCalculate = isCalculate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Order-level protocol, independent of PaymentInfo.getCoinProtocol and of any Wallets entry.
     */
    public String getCoinProtocol() {
        return coinProtocol;
    }

    public String getUserIdPath() {
        return userIdPath;
    }

    public void setUserIdPath(String userIdPath) {
        this.userIdPath = userIdPath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getCurrency() {
        return currency;
    }

    public int getUserDataSource() {
        return userDataSource;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getEquity() {
        return equity;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public String getParentSale() {
        return parentSale;
    }

    public void setParentSale(String parentSale) {
        this.parentSale = parentSale;
    }

    public String getExchange() {
        return exchange;
    }

    public String getParentSaleName() {
        return parentSaleName;
    }

    public void setParentSaleName(String parentSaleName) {
        this.parentSaleName = parentSaleName;
    }

    public String getFee() {
        return fee;
    }

    public String getParentSaleUserId() {
        return parentSaleUserId;
    }

    public void setParentSaleUserId(String parentSaleUserId) {
        this.parentSaleUserId = parentSaleUserId;
    }

    public String getFrozenTradeNo() {
        return frozenTradeNo;
    }

    public String getSaleCommission() {
        return saleCommission;
    }

    public void setSaleCommission(String saleCommission) {
        this.saleCommission = saleCommission;
    }

    public String getSaleWithdrawAbs() {
        return saleWithdrawAbs;
    }

    public void setSaleWithdrawAbs(String saleWithdrawAbs) {
        this.saleWithdrawAbs = saleWithdrawAbs;
    }

    public String getAgentAccountId() {
        return agentAccountId;
    }

    public void setAgentAccountId(String agentAccountId) {
        this.agentAccountId = agentAccountId;
    }

    public String getAgentAccountName() {
        return agentAccountName;
    }

    public void setAgentAccountName(String agentAccountName) {
        this.agentAccountName = agentAccountName;
    }

    public int getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(int agentCommission) {
        this.agentCommission = agentCommission;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getAgentWithdrawAbs() {
        return agentWithdrawAbs;
    }

    public void setAgentWithdrawAbs(String agentWithdrawAbs) {
        this.agentWithdrawAbs = agentWithdrawAbs;
    }

    /**
     * Returns the amount text as parsed; callers convert it to a number, for example with
     * BigDecimal, and handle null themselves.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUsdAmount() {
        return usdAmount;
    }

    public void setUsdAmount(String usdAmount) {
        this.usdAmount = usdAmount;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getUsdExchange() {
        return usdExchange;
    }

    public void setUsdExchange(String usdExchange) {
        this.usdExchange = usdExchange;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Same null-to-empty rule as PaymentInfo.getBankName; getMaskedAccount does not use bankName.
     */
    public String getBankName() {
        return bankName ==null?"":bankName;
    }

    /**
     * A null stored here still reads back as an empty string through getBankName.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    /**
     * Only affects getMaskedAccount while paymentInfo is null.
     */
    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getToEffectTime() {
        return toEffectTime;
    }

    public void setToEffectTime(String toEffectTime) {
        this.toEffectTime = toEffectTime;
    }

    public boolean isBonus() {
        return bonus;
    }

    public void setBonus(boolean bonus) {
        this.bonus = bonus;
    }

    public String getAuditUsers() {
        return auditUsers;
    }

    public void setAuditUsers(String auditUsers) {
        this.auditUsers = auditUsers;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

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

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getTradeDepositAbs() {
        return tradeDepositAbs;
    }

    public void setTradeDepositAbs(String tradeDepositAbs) {
        this.tradeDepositAbs = tradeDepositAbs;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getTradeLots() {
        return tradeLots;
    }

    public void setTradeLots(String tradeLots) {
        this.tradeLots = tradeLots;
    }

    public String getTradeCommission() {
        return tradeCommission;
    }

    public void setTradeCommission(String tradeCommission) {
        this.tradeCommission = tradeCommission;
    }

    public String getTradeProfit() {
        return tradeProfit;
    }

    public void setTradeProfit(String tradeProfit) {
        this.tradeProfit = tradeProfit;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getPayAmountUsd() {
        return payAmountUsd;
    }

    public void setPayAmountUsd(String payAmountUsd) {
        this.payAmountUsd = payAmountUsd;
    }

    public String getUnFrozenTradeNo() {
        return unFrozenTradeNo;
    }

    public void setUnFrozenTradeNo(String unFrozenTradeNo) {
        this.unFrozenTradeNo = unFrozenTradeNo;
    }

    public boolean isTradeHolding() {
        return tradeHolding;
    }

    public void setTradeHolding(boolean tradeHolding) {
        this.tradeHolding = tradeHolding;
    }

    public String getBonusUserId() {
        return bonusUserId;
    }

    public void setBonusUserId(String bonusUserId) {
        this.bonusUserId = bonusUserId;
    }

    public String getBonusAgentId() {
        return bonusAgentId;
    }

    public void setBonusAgentId(String bonusAgentId) {
        this.bonusAgentId = bonusAgentId;
    }

    public String getBonusAccountRate() {
        return bonusAccountRate;
    }

    public void setBonusAccountRate(String bonusAccountRate) {
        this.bonusAccountRate = bonusAccountRate;
    }

    public String getBonusAgentRate() {
        return bonusAgentRate;
    }

    public void setBonusAgentRate(String bonusAgentRate) {
        this.bonusAgentRate = bonusAgentRate;
    }

    public String getBonusAccountAmount() {
        return bonusAccountAmount;
    }

    public void setBonusAccountAmount(String bonusAccountAmount) {
        this.bonusAccountAmount = bonusAccountAmount;
    }

    public String getBonusAgentAmount() {
        return bonusAgentAmount;
    }

    public void setBonusAgentAmount(String bonusAgentAmount) {
        this.bonusAgentAmount = bonusAgentAmount;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyByName() {
        return modifyByName;
    }

    public void setModifyByName(String modifyByName) {
        this.modifyByName = modifyByName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns the nested object itself, so setters called on it change this order's payment data;
     * null when the JSON had no paymentInfo.
     */
    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    /**
     * Sets the order-level field only; paymentInfo's coinProtocol is left as it was.
     */
    public void setCoinProtocol(String coinProtocol) {
        this.coinProtocol = coinProtocol;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getLastAuditTime() {
        return lastAuditTime;
    }

    public void setLastAuditTime(String lastAuditTime) {
        this.lastAuditTime = lastAuditTime;
    }

    public void setCoinAddress(String coinAddress) {
        this.coinAddress = coinAddress;
    }

    /**
     * Setting null makes getMaskedAccount use the order-level bankNo; setting an object makes it
     * ignore that field, even when the object's own sources are empty.
     */
    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getLogin() {
        return login;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRefId() {
        return refId;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public int getAccountType() {
        return accountType;
    }

    public boolean isAutoWithdraw() {
        return autoWithdraw;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAutoWithdraw(boolean autoWithdraw) {
        this.autoWithdraw = autoWithdraw;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public String getUserColor() {
        return userColor;
    }

    public void setUserColor(String userColor) {
        this.userColor = userColor;
    }

    public void setUserDataSource(int userDataSource) {
        this.userDataSource = userDataSource;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountIdPath() {
        return accountIdPath;
    }

    public void setAccountIdPath(String accountIdPath) {
        this.accountIdPath = accountIdPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * paymentStatus is separate from status, and neither is derived from the other here.
     */
    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
    /**
     * Builds a display string that hides all but the last four characters of the chosen account.
     * With a paymentInfo it uses the parsed bankContent when there is one, else paymentInfo's
     * bankNo; without a paymentInfo it uses the order-level bankNo.
     */
    public String getMaskedAccount() {
        // Starts empty, so a missing source still reaches the masking step with a non-null value.
        String accountInfo = "";
        if (this.paymentInfo != null) {
            // bankContent is parsed on every call, so malformed JSON throws out of this method.
            BankEntity.BankContentEntity content = paymentInfo.parseBankContent();
            if (content != null) {
                // Card type 512 takes the phone with no emptiness check, so a null phone makes
                // accountInfo null. Every other path takes only a non-empty value, tried in the
                // order bank number, card number, account number, account, account id, wallet; if
                // all are empty, accountInfo keeps its starting value.
                if (paymentInfo.getCardType() == 512)
                    accountInfo = content.getPhone();
                else if (!TextUtils.isEmpty(content.getBankNo()))
                    accountInfo = content.getBankNo();
                else if (!TextUtils.isEmpty(content.getCardNumber()))
                    accountInfo = content.getCardNumber();
                else if (!TextUtils.isEmpty(content.getAccountNumber()))
                    accountInfo = content.getAccountNumber();
                else if (!TextUtils.isEmpty(content.getAccount()))
                    accountInfo = content.getAccount();
                else if (!TextUtils.isEmpty(content.getAccountId()))
                    accountInfo = content.getAccountId();
                else if (!TextUtils.isEmpty(content.getWallet()))
                    accountInfo = content.getWallet();
            } else if (this.paymentInfo.getBankNo() != null)
                accountInfo = this.paymentInfo.getBankNo();
        }else{
            // With no paymentInfo at all, fall back to the order-level bankNo; a null bankNo
            // leaves the starting value.
            if(this.bankNo!=null)
                accountInfo=this.bankNo;

        }
        // The null check is needed because the phone path can yield null. A value longer than four
        // characters keeps only its last four; for example, "1234567890" has length 10,
        // substring(6) gives "7890", and the result is "****7890".
        if(accountInfo!=null)
            if(accountInfo.length()>4)
                return "****" + accountInfo.substring(accountInfo.length() - 4);
        // Reached with values of four or fewer characters, or with null from the phone path; for
        // example, "789" is not cut but is passed with the prefix to StringConcatenator.concat.
        return StringConcatenator.concat("****", accountInfo);
    }
}
