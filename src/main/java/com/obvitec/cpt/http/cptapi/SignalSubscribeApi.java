/*
 * Carries a subscription to one signal from one trading account. It holds the follow fund, how
 * orders are copied, the copy direction, reverse copying, a price-difference setting and an
 * optional symbol filter. Every setter stores one field and returns this, so the request is built
 * in a single chain before the library sends it.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.math.BigDecimal;

/** 订阅信号 */
public final class SignalSubscribeApi implements IRequestApi {

    private long signalId;
    private long accountId;
    private BigDecimal followFund;  // 跟单资金
    private int copyMode;          // 跟单模式
    /**
     * As the field notes say, copyLot applies when copying by lots and copyMultiple when copying
     * by multiple, depending on copyMode. The unused one can stay null.
     */
    private BigDecimal copyLot;      // 按手数时
    private BigDecimal copyMultiple; // 按倍数时
    private int copyDirection;     // 跟单方向
    /**
     * A primitive boolean, so reverse copying is off unless setReverseCopy(true) is called.
     */
    private boolean reverseCopy;
    private BigDecimal priceDiffPips; // 价差点数
    private int priceDiffMode;     // 价差模式
    private String symbolFilter;   // 品种筛选，可为 null 或空字符串

    public SignalSubscribeApi setSignalId(long signalId) { this.signalId = signalId; return this; }
    public SignalSubscribeApi setAccountId(long accountId) { this.accountId = accountId; return this; }
    public SignalSubscribeApi setFollowFund(BigDecimal followFund) { this.followFund = followFund; return this; }
    public SignalSubscribeApi setCopyMode(int copyMode) { this.copyMode = copyMode; return this; }
    public SignalSubscribeApi setCopyLot(BigDecimal copyLot) { this.copyLot = copyLot; return this; }
    public SignalSubscribeApi setCopyMultiple(BigDecimal copyMultiple) { this.copyMultiple = copyMultiple; return this; }
    public SignalSubscribeApi setCopyDirection(int copyDirection) { this.copyDirection = copyDirection; return this; }
    public SignalSubscribeApi setReverseCopy(boolean reverseCopy) { this.reverseCopy = reverseCopy; return this; }
    public SignalSubscribeApi setPriceDiffPips(BigDecimal priceDiffPips) { this.priceDiffPips = priceDiffPips; return this; }
    public SignalSubscribeApi setPriceDiffMode(int priceDiffMode) { this.priceDiffMode = priceDiffMode; return this; }
    public SignalSubscribeApi setSymbolFilter(String symbolFilter) { this.symbolFilter = symbolFilter; return this; }

    @Override
    public String getApi() {
        return "copytrade/subscription/subscribe";
    }
}
