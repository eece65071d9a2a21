/*
 * Holds one trading account as Gson fills it from JSON, keeping money amounts as strings and
 * turning them into BigDecimal only inside a few helper getters. Instances travel between Android
 * components as a Parcelable, and writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. getItemType picks a list row layout from the tag. fromFinancial wraps
 * a FinancialAccountEntity in this same shape so both kinds can share one list.
 * getPositionProfitUsd and getEquityUsd read a stored exchange rate through GreenDBUtils to
 * express values in USD.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.greendao.ExchangeRateEntity;
import com.obvitec.cpt.greendao.GreenDBUtils;

import java.math.BigDecimal;

/**
 * Gson sets the fields directly by reflection, so the setters are not needed for parsing; they
 * exist for code that builds or updates an instance by hand.
 */
public class AccountEntity implements Parcelable, MultiItemEntity {

    private boolean expanded = false;

    @SerializedName("accountEnv")
    private int accountEnv; // 账户环境
    @SerializedName("accountRate")
    private String accountRate;
    /**
     * fromFinancial sets this to 4 for wrapped financial accounts; server data supplies it
     * otherwise.
     */
    @SerializedName("accountType")
    private int accountType; // 账户类型
    @SerializedName("agentLevel")
    private int agentLevel;
    @SerializedName("agentRate")
    private String agentRate;
    @SerializedName("allowDeposit")
    private boolean allowDeposit; // 是否允许入金
    @SerializedName("allowLogin")
    private boolean allowLogin; // 是否允许登录
    @SerializedName("allowTrade")
    private boolean allowTrade; // 是否允许交易
    @SerializedName("allowTransfer")
    private boolean allowTransfer; // 是否允许划转
    @SerializedName("allowWithdraw")
    private boolean allowWithdraw; // 是否允许出金
    /**
     * Kept as raw text; getBalanceOrDefault turns null or empty into "0.00".
     */
    @SerializedName("balance")
    private String balance; // 账户余额
    @SerializedName("balanceCNY")
    private String balanceCNY; // 人民币等值
    @SerializedName("balanceUSDT")
    private String balanceUSDT; // USDT 等值
    /**
     * Compared with "USD" ignoring case, and used as the source currency of the rate lookup in
     * getPositionProfitUsd and getEquityUsd. A null value makes both helpers return null.
     */
    @SerializedName("baseCurrency")
    private String baseCurrency; // 基础货币
    @SerializedName("businessType")
    private String businessType; // 业务类型
    @SerializedName("businessTypeName")
    private String businessTypeName; // 业务类型名称
    @SerializedName("comFrozenBalance")
    private String comFrozenBalance;
    @SerializedName("createTime")
    private String createTime; // 创建时间
    /**
     * Raw text; getCreditOrDefault turns null or empty into "0.00".
     */
    @SerializedName("credit")
    private String credit;
    @SerializedName("email")
    private String email; // 邮箱地址
    /**
     * Parsed by getEquityUsd; a null or non-numeric value makes that helper return null.
     */
    @SerializedName("equity")
    private String equity; // 净值
    @SerializedName("freeMargin")
    private String freeMargin; // 可用保证金
    @SerializedName("frozenBalance")
    private String frozenBalance; // 冻结金额
    @SerializedName("groupName")
    private String groupName; // 账户分组
    /**
     * For wrapped financial accounts this is the account id written as a string, the same number
     * that goes into login.
     */
    @SerializedName("id")
    private String id; // 账户唯一标识
    @SerializedName("lastDepositTime")
    private String lastDepositTime; // 最后入金时间
    @SerializedName("lastLoginTime")
    private String lastLoginTime; // 最后登录时间
    @SerializedName("lastTradeTime")
    private String lastTradeTime; // 最后交易时间
    @SerializedName("leverage")
    private int leverage; // 杠杆
    /**
     * A long, unlike the int fields around it; fromFinancial copies the financial account id into
     * it.
     */
    @SerializedName("login")
    private long login; // 账户登录号
    @SerializedName("mamAccount")
    private boolean mamAccount; // 是否为MAM账号
    @SerializedName("margin")
    private String margin; // 已用保证金
    @SerializedName("marginLevel")
    private String marginLevel; // 保证金比例
    @SerializedName("marginMode")
    private int marginMode; // 保证金模式
    @SerializedName("parentAgent")
    private int parentAgent; // 上级代理
    @SerializedName("parentAgentName")
    private String parentAgentName; // 上级代理
    @SerializedName("parentAgentUserId")
    private int parentAgentUserId; // 上级代理 userId
    @SerializedName("parentSale")
    private int parentSale; // 上级员工
    @SerializedName("parentSaleName")
    private String parentSaleName; // 上级员工
    @SerializedName("parentSaleUserId")
    private int parentSaleUserId; // 上级员工 userId
    @SerializedName("platform")
    private int platform; // 交易平台
    @SerializedName("platformName")
    private String platformName; // 平台名称
    /**
     * setPositionProfit refuses null, so once set this keeps its last non-null value unless Gson
     * or the parcel overwrites it.
     */
    @SerializedName("positionProfit")
    private String positionProfit; // 持仓盈亏
    @SerializedName("storage")
    private String storage; // 库存费
    @SerializedName("regTime")
    private String regTime; // 注册时间
    @SerializedName("remark")
    private String remark; // 备注
    @SerializedName("status")
    private int status; // 账户状态
    @SerializedName("statusName")
    private String statusName; // 账户状态名称
    /**
     * Drives getItemType: "STOCK_NEW" and "STOCK" (any case) pick row types 3 and 2, and every
     * other value, including null and TAG_FINANCIAL, picks 1.
     */
    @SerializedName("tag")
    private String tag; // 标签
    @SerializedName("todayProfit")
    private String todayProfit; // 当日盈亏
    /**
     * Read as a fraction by getTodayProfitRatioPercent, which multiplies it by 100 for display.
     */
    @SerializedName("todayProfitRatio")
    private String todayProfitRatio; // 当日收益比例
    @SerializedName("tradeServer")
    private String tradeServer; // 交易服务器
    @SerializedName("userId")
    private int userId; // 账户持有人 id
    @SerializedName("userName")
    private String userName; // 账户持有人姓名
    @SerializedName("withdrawBalance")
    private String withdrawBalance; // 可出金余额
    /**
     * Gson accepts the value under any of the three keys. The field is a boxed Boolean, so it
     * stays null when none of them is present, and callers must tell null apart from false.
     */
    @SerializedName(value = "directAgentAccount", alternate = {"isDirectAgentAccount", "directAgent"})
    private Boolean directAgentAccount; // 是否为直属代理账户

    /**
     * Boxed, so it stays null when the key is absent; writeValue and readValue carry that null
     * through a parcel.
     */
    @SerializedName("isDirect")
    private Boolean isDirect;

    /**
     * The tag fromFinancial gives wrapped financial accounts; getItemType has no branch for it, so
     * such rows get type 1.
     */
    public static final String TAG_FINANCIAL = "FINANCIAL";

    /**
     * Not part of the server JSON mapping; it is filled by fromFinancial or setFinancialAccount
     * and written last in the parcel.
     */
    private FinancialAccountEntity financialAccount;

    public String getLastDepositTime() {
        return lastDepositTime;
    }

    public void setAgentRate(String agentRate) {
        this.agentRate = agentRate;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setAllowDeposit(boolean allowDeposit) {
        this.allowDeposit = allowDeposit;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public void setAllowLogin(boolean allowLogin) {
        this.allowLogin = allowLogin;
    }

    public void setMarginLevel(String marginLevel) {
        this.marginLevel = marginLevel;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setAllowTrade(boolean allowTrade) {
        this.allowTrade = allowTrade;
    }

    public void setMarginMode(int marginMode) {
        this.marginMode = marginMode;
    }

    public long getLogin() {
        return login;
    }

    public void setParentAgent(int parentAgent) {
        this.parentAgent = parentAgent;
    }

    public String getMargin() {
        return margin;
    }

    public void setAllowTransfer(boolean allowTransfer) {
        this.allowTransfer = allowTransfer;
    }

    public void setParentAgentName(String parentAgentName) {
        this.parentAgentName = parentAgentName;
    }

    public String getMarginLevel() {
        return marginLevel;
    }

    public int getMarginMode() {
        return marginMode;
    }

    public void setAllowWithdraw(boolean allowWithdraw) {
        this.allowWithdraw = allowWithdraw;
    }

    public int getParentAgent() {
        return parentAgent;
    }

    public void setParentAgentUserId(int parentAgentUserId) {
        this.parentAgentUserId = parentAgentUserId;
    }

    public String getParentAgentName() {
        return parentAgentName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getParentAgentUserId() {
        return parentAgentUserId;
    }

    public void setBalanceCNY(String balanceCNY) {
        this.balanceCNY = balanceCNY;
    }

    public void setParentSale(int parentSale) {
        this.parentSale = parentSale;
    }

    public int getParentSale() {
        return parentSale;
    }

    public String getParentSaleName() {
        return parentSaleName;
    }

    public void setBalanceUSDT(String balanceUSDT) {
        this.balanceUSDT = balanceUSDT;
    }

    public void setParentSaleName(String parentSaleName) {
        this.parentSaleName = parentSaleName;
    }

    public int getParentSaleUserId() {
        return parentSaleUserId;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public int getPlatform() {
        return platform;
    }

    public void setParentSaleUserId(int parentSaleUserId) {
        this.parentSaleUserId = parentSaleUserId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPositionProfit() {
        return positionProfit;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * Returns the position profit in USD. A USD account returns the parsed positionProfit as is.
     * Any other currency multiplies it by the stored rate from baseCurrency to USD; for example
     * profit "12.5" at rate 1.1 gives 13.75. Returns null when no rate is stored, and also when
     * anything throws, such as a null baseCurrency or a profit or rate that does not parse, so
     * callers must check for null.
     */
    public BigDecimal getPositionProfitUsd() {
        try {
            // A null baseCurrency throws here, and the catch below turns that into null.
            if (baseCurrency.equalsIgnoreCase("USD")) {
                return new BigDecimal(positionProfit);
            } else {
                ExchangeRateEntity exchangeRate = GreenDBUtils.getInstance().findExchangeRate(baseCurrency, "USD");
                if (exchangeRate != null) {
                    return new BigDecimal(positionProfit).multiply(new BigDecimal(exchangeRate.getOriginalRate()));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null argument is ignored rather than stored, so an update that lacks the profit keeps the
     * previous value on screen.
     */
    public void setPositionProfit(String positionProfit) {
        if (positionProfit == null) {
            return;
        }
        this.positionProfit = positionProfit;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public int getStatus() {
        return status;
    }

    public void setComFrozenBalance(String comFrozenBalance) {
        this.comFrozenBalance = comFrozenBalance;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public String getStorage() {
        return storage;
    }

    public void setIsDirect(Boolean isDirect) {
        this.isDirect = isDirect;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTodayProfitRatio() {
        return todayProfitRatio;
    }

    public void setDirectAgentAccount(Boolean directAgentAccount) {
        this.directAgentAccount = directAgentAccount;
    }

    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

    public int getAccountEnv() {
        return accountEnv;
    }

    /**
     * Treats todayProfitRatio as a fraction, multiplies it by 100 and rounds half up to two
     * places. For example "0.012345" becomes 1.2345 and shows as "1.23%", and "-0.00005" becomes
     * -0.005 and rounds away from zero to "-0.01%". A null or non-numeric ratio throws inside the
     * try and yields "0.00%".
     */
    public String getTodayProfitRatioPercent() {
        try {
            return new BigDecimal(todayProfitRatio).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00%";
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTodayProfitRatio(String todayProfitRatio) {
        this.todayProfitRatio = todayProfitRatio;
    }

    public String getAccountRate() {
        return accountRate;
    }

    public String getTradeServer() {
        return tradeServer;
    }

    /**
     * Joins the login number and the business type name with a dash, for example 10023 and
     * "Standard" give "10023-Standard". A null name shows as the text "null".
     */
    public String getLoginAndBusinessType() {
        return login + "-" + businessTypeName;
    }

    public void setTradeServer(String tradeServer) {
        this.tradeServer = tradeServer;
    }

    /**
     * No file descriptors are written to the parcel, so the flags value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getUserId() {
        return userId;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getAgentRate() {
        return agentRate;
    }

    /**
     * Checks "STOCK_NEW" before "STOCK". Both comparisons call equalsIgnoreCase on the literal, so
     * a null tag does not throw and falls through to 1.
     */
    @Override
    public int getItemType() {
        if ("STOCK_NEW".equalsIgnoreCase(getTag()))
            return 3;
        if ("STOCK".equalsIgnoreCase(getTag()))
            return 2;
        return 1;
    }


    /**
     * Only a null or empty string is replaced with "0.00"; any other text, even if it is not
     * numeric, is returned unchanged and unformatted.
     */
    public String getBalanceOrDefault() {
        if (TextUtils.isEmpty(balance))
            return "0.00";
        return balance;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setFinancialAccount(FinancialAccountEntity financialAccount) {
        this.financialAccount = financialAccount;
    }

    public String getBalanceCNY() {
        return balanceCNY;
    }

    public boolean isAllowDeposit() {
        return allowDeposit;
    }

    public void setFreeMargin(String freeMargin) {
        this.freeMargin = freeMargin;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBalanceUSDT() {
        return balanceUSDT;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getBusinessType() {
        return businessType;
    }

    public boolean isAllowLogin() {
        return allowLogin;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public boolean isAllowTrade() {
        return allowTrade;
    }

    public String getComFrozenBalance() {
        return comFrozenBalance;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isAllowTransfer() {
        return allowTransfer;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same rule as getBalanceOrDefault: null or empty gives "0.00", and anything else is returned
     * as stored.
     */
    public String getCreditOrDefault() {
        if (TextUtils.isEmpty(credit))
            return "0.00";
        return credit;
    }

    public boolean isAllowWithdraw() {
        return allowWithdraw;
    }

    public void setLastDepositTime(String lastDepositTime) {
        this.lastDepositTime = lastDepositTime;
    }

    public Boolean getIsDirect() {
        return isDirect;
    }

    public Boolean getDirectAgentAccount() {
        return directAgentAccount;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getEmail() {
        return email;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getEquity() {
        return equity;
    }

    /**
     * Works the same way as getPositionProfitUsd but on equity: a USD account returns it parsed,
     * another currency is multiplied by the stored rate to USD, and a missing rate or any
     * exception yields null.
     */
    public BigDecimal getEquityUsd() {
        try {
            if (baseCurrency.equalsIgnoreCase("USD")) {
                return new BigDecimal(equity);
            } else {
                ExchangeRateEntity exchangeRate = GreenDBUtils.getInstance().findExchangeRate(baseCurrency, "USD");
                if (exchangeRate != null) {
                    return new BigDecimal(equity).multiply(new BigDecimal(exchangeRate.getOriginalRate()));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public FinancialAccountEntity getFinancialAccount() {
        return financialAccount;
    }

    public boolean isMamAccount() {
        return mamAccount;
    }

    public String getFreeMargin() {
        return freeMargin;
    }

    public void setAccountEnv(int accountEnv) {
        this.accountEnv = accountEnv;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    /**
     * Used by fromFinancial; Gson also uses a no-argument constructor like this one when it is
     * present.
     */
    public AccountEntity() {
    }

    /**
     * Builds a minimal entity around a financial account. Only tag, accountType, financialAccount,
     * id, login, baseCurrency and balance are set, so the other strings stay null and the other
     * numbers stay 0; getEquityUsd, for example, returns null for it. An account id of 8801 with a
     * null balance gives id "8801", login 8801 and balance "0". A null finance argument throws
     * NullPointerException.
     */
    public static AccountEntity fromFinancial(FinancialAccountEntity finance) {
        AccountEntity a = new AccountEntity();
        a.tag = TAG_FINANCIAL;
        a.accountType = 4;
        a.financialAccount = finance;

        a.id = String.valueOf(finance.getAccountId());
        a.login = finance.getAccountId();
        a.baseCurrency = finance.getBaseCurrency();
        // A missing balance becomes "0" so getBalanceOrDefault and other readers get a number
        // string, not null.
        a.balance = (finance.getBalance() == null) ? "0" : finance.getBalance().toPlainString();

        return a;
    }

    /**
     * The write order here is the wire format: the Parcel constructor reads the values back in
     * exactly this sequence with matching types. A field added or moved in only one of the two
     * methods shifts every later value and corrupts the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean primitive here, so each flag is written as byte 1 or 0.
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.accountEnv);
        dest.writeString(this.accountRate);
        dest.writeInt(this.accountType);
        dest.writeInt(this.agentLevel);
        dest.writeString(this.agentRate);
        dest.writeByte(this.allowDeposit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowTrade ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowTransfer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowWithdraw ? (byte) 1 : (byte) 0);
        dest.writeString(this.balance);
        dest.writeString(this.balanceCNY);
        dest.writeString(this.balanceUSDT);
        dest.writeString(this.baseCurrency);
        dest.writeString(this.businessType);
        dest.writeString(this.businessTypeName);
        dest.writeString(this.comFrozenBalance);
        dest.writeString(this.createTime);
        dest.writeString(this.credit);
        dest.writeString(this.email);
        dest.writeString(this.equity);
        dest.writeString(this.freeMargin);
        dest.writeString(this.frozenBalance);
        dest.writeString(this.groupName);
        dest.writeString(this.id);
        dest.writeString(this.lastDepositTime);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.lastTradeTime);
        dest.writeInt(this.leverage);
        dest.writeLong(this.login);
        dest.writeByte(this.mamAccount ? (byte) 1 : (byte) 0);
        dest.writeString(this.margin);
        dest.writeString(this.marginLevel);
        dest.writeInt(this.marginMode);
        dest.writeInt(this.parentAgent);
        dest.writeString(this.parentAgentName);
        dest.writeInt(this.parentAgentUserId);
        dest.writeInt(this.parentSale);
        dest.writeString(this.parentSaleName);
        dest.writeInt(this.parentSaleUserId);
        dest.writeInt(this.platform);
        dest.writeString(this.platformName);
        dest.writeString(this.positionProfit);
        dest.writeString(this.storage);
        dest.writeString(this.regTime);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.tag);
        dest.writeString(this.todayProfit);
        dest.writeString(this.todayProfitRatio);
        dest.writeString(this.tradeServer);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.withdrawBalance);
        // writeValue is used for the boxed Booleans because it records null as well as true and
        // false.
        dest.writeValue(this.directAgentAccount);
        dest.writeValue(this.isDirect);
        // writeParcelable also handles a null financialAccount, so plain accounts parcel without
        // it.
        dest.writeParcelable(this.financialAccount, flags);
    }

    /**
     * Rebuilds an instance by reading the values in the same order and with the same types that
     * writeToParcel wrote them.
     */
    public AccountEntity(Parcel in) {
        // Any nonzero byte reads back as true, matching the 1 and 0 written for booleans.
        this.expanded = in.readByte() != 0;
        this.accountEnv = in.readInt();
        this.accountRate = in.readString();
        this.accountType = in.readInt();
        this.agentLevel = in.readInt();
        this.agentRate = in.readString();
        this.allowDeposit = in.readByte() != 0;
        this.allowLogin = in.readByte() != 0;
        this.allowTrade = in.readByte() != 0;
        this.allowTransfer = in.readByte() != 0;
        this.allowWithdraw = in.readByte() != 0;
        this.balance = in.readString();
        this.balanceCNY = in.readString();
        this.balanceUSDT = in.readString();
        this.baseCurrency = in.readString();
        this.businessType = in.readString();
        this.businessTypeName = in.readString();
        this.comFrozenBalance = in.readString();
        this.createTime = in.readString();
        this.credit = in.readString();
        this.email = in.readString();
        this.equity = in.readString();
        this.freeMargin = in.readString();
        this.frozenBalance = in.readString();
        this.groupName = in.readString();
        this.id = in.readString();
        this.lastDepositTime = in.readString();
        this.lastLoginTime = in.readString();
        this.lastTradeTime = in.readString();
        this.leverage = in.readInt();
        this.login = in.readLong();
        this.mamAccount = in.readByte() != 0;
        this.margin = in.readString();
        this.marginLevel = in.readString();
        this.marginMode = in.readInt();
        this.parentAgent = in.readInt();
        this.parentAgentName = in.readString();
        this.parentAgentUserId = in.readInt();
        this.parentSale = in.readInt();
        this.parentSaleName = in.readString();
        this.parentSaleUserId = in.readInt();
        this.platform = in.readInt();
        this.platformName = in.readString();
        this.positionProfit = in.readString();
        this.storage = in.readString();
        this.regTime = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.statusName = in.readString();
        this.tag = in.readString();
        this.todayProfit = in.readString();
        this.todayProfitRatio = in.readString();
        this.tradeServer = in.readString();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.withdrawBalance = in.readString();
        // readValue returns whatever writeValue stored, including null, and the cast restores the
        // boxed Boolean.
        this.directAgentAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isDirect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The class loader of FinancialAccountEntity is passed so the parcel can find that class;
        // a null written earlier reads back as null.
        this.financialAccount = in.readParcelable(FinancialAccountEntity.class.getClassLoader());
    }

    /**
     * The Android Parcelable mechanism needs this static CREATOR to rebuild instances through the
     * Parcel constructor and to create typed arrays.
     */
    public static final Creator<AccountEntity> CREATOR = new Creator<AccountEntity>() {
        @Override
        public AccountEntity createFromParcel(Parcel source) {
            return new AccountEntity(source);
        }

        @Override
        public AccountEntity[] newArray(int size) {
            return new AccountEntity[size];
        }
    };

    public String getFrozenBalance() {
        return frozenBalance;
    }


    public void setAccountRate(String accountRate) {
        this.accountRate = accountRate;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setLogin(long login) {
        this.login = login;
    }

    public String getId() {
        return id;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setMamAccount(boolean mamAccount) {
        this.mamAccount = mamAccount;
    }
}
