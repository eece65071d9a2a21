/*
 * Carries a trader application to the signal apply endpoint. The caller fills the account, signal
 * description, platform, charging terms and follower limits through chained setters, then passes
 * the object to the request library. Each setter writes one field and returns this, so the whole
 * form can be built in one expression. A primitive field whose setter is skipped goes out as 0.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.math.BigDecimal;

/** 申请成为交易员 */
public final class SignalApplyApi implements IRequestApi {
    private long accountId;          // 交易服务器ID
    private long login;              // MT账户号
    private String name;             // 信号名称
    private String strategyDesc;     // 策略说明
    private int platform;            // 平台
    private String tradeServer;      // 交易服务器地址
    private String tradeStyle;       // 交易风格
    private String mainSymbols;      // 主交易品种
    private int chargeMode;          // 计费模式
    /**
     * Money and rate values use BigDecimal, so decimals the user enters are kept exactly rather
     * than rounded through a double. Any of them left unset stays null.
     */
    private BigDecimal monthlyFee;   // 信号费
    private BigDecimal profitShareRate; // 分润比例
    private int settleCycle;         // 结算周期
    private BigDecimal minFollowFund;// 最低跟单资金
    private int subPeriodDays;       // 订阅周期
    /**
     * The only boxed number in the form, so the follower cap can be left null when unset. Every
     * primitive field would carry 0 in that case instead.
     */
    private Integer followerLimit;   // 跟单人数上限

    public SignalApplyApi setAccountId(long accountId) { this.accountId = accountId; return this; }
    public SignalApplyApi setLogin(long login) { this.login = login; return this; }
    public SignalApplyApi setName(String name) { this.name = name; return this; }
    public SignalApplyApi setStrategyDesc(String strategyDesc) { this.strategyDesc = strategyDesc; return this; }
    public SignalApplyApi setPlatform(int platform) { this.platform = platform; return this; }
    public SignalApplyApi setTradeServer(String tradeServer) { this.tradeServer = tradeServer; return this; }
    public SignalApplyApi setTradeStyle(String tradeStyle) { this.tradeStyle = tradeStyle; return this; }
    public SignalApplyApi setMainSymbols(String mainSymbols) { this.mainSymbols = mainSymbols; return this; }
    public SignalApplyApi setChargeMode(int chargeMode) { this.chargeMode = chargeMode; return this; }
    public SignalApplyApi setMonthlyFee(BigDecimal monthlyFee) { this.monthlyFee = monthlyFee; return this; }
    public SignalApplyApi setProfitShareRate(BigDecimal profitShareRate) { this.profitShareRate = profitShareRate; return this; }
    public SignalApplyApi setSettleCycle(int settleCycle) { this.settleCycle = settleCycle; return this; }
    public SignalApplyApi setMinFollowFund(BigDecimal minFollowFund) { this.minFollowFund = minFollowFund; return this; }
    public SignalApplyApi setSubPeriodDays(int subPeriodDays) { this.subPeriodDays = subPeriodDays; return this; }
    public SignalApplyApi setFollowerLimit(Integer followerLimit) { this.followerLimit = followerLimit; return this; }

    @Override
    public String getApi() {
        return "copytrade/signal/apply";
    }
}
