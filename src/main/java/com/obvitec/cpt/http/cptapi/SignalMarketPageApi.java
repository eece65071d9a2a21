/*
 * Queries one page of the signal market. Optional filters cover keyword, charge mode, drawdown
 * ceiling, platform, minimum 30-day return and subscribe status, plus a sort string, all set
 * through chained setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.math.BigDecimal;

/** 信号市场分页查询 */
public final class SignalMarketPageApi implements IRequestApi {

    /**
     * Defaults to page 1 with 10 entries, so a plain new SignalMarketPageApi() asks for the first
     * ten signals.
     */
    private int current = 1;
    private int size = 10;
    private String keyword;
    /**
     * Every filter is a boxed number, a BigDecimal or a String, so each one stays null until its
     * setter is called.
     */
    private Integer chargeMode;          // 计费模式筛选
    /**
     * This upper bound on maximum drawdown and the lower bound on 30-day return below are both
     * BigDecimal, so each threshold is passed exactly.
     */
    private BigDecimal maxDrawdownMax;   // 最大回撤上限
    private Integer platform;           // 平台筛选
    private BigDecimal return30dMin;     // 30日收益率下限
    private Integer subscribeStatus;     // 订阅状态筛选
    private String sort;                 // 排序方式

    public SignalMarketPageApi setCurrent(int current) { this.current = current; return this; }
    public SignalMarketPageApi setSize(int size) { this.size = size; return this; }
    public SignalMarketPageApi setKeyword(String keyword) { this.keyword = keyword; return this; }
    public SignalMarketPageApi setChargeMode(Integer chargeMode) { this.chargeMode = chargeMode; return this; }
    public SignalMarketPageApi setMaxDrawdownMax(BigDecimal maxDrawdownMax) { this.maxDrawdownMax = maxDrawdownMax; return this; }
    public SignalMarketPageApi setPlatform(Integer platform) { this.platform = platform; return this; }
    public SignalMarketPageApi setReturn30dMin(BigDecimal return30dMin) { this.return30dMin = return30dMin; return this; }
    public SignalMarketPageApi setSubscribeStatus(Integer subscribeStatus) { this.subscribeStatus = subscribeStatus; return this; }
    public SignalMarketPageApi setSort(String sort) { this.sort = sort; return this; }

    @Override
    public String getApi() {
        return "copytrade/signal/market/page";
    }
}
