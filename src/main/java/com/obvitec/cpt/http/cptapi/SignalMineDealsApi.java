/*
 * Queries the mine-deals history of one signal, optionally filtered by keyword, direction, symbol
 * and the open and close time windows, and paged through current and size. Setters can be called
 * in any order; each stores one field and returns this.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 获取我的成交历史
 */

public final class SignalMineDealsApi implements IRequestApi {

    private long signalId;
    private String keyword;
    /**
     * Boxed so the direction filter can be null, while the primitive signalId always carries a
     * number.
     */
    private Integer direction;
    private String symbol;
    private String openStartTime;
    private String openEndTime;
    private String closeStartTime;
    private String closeEndTime;
    /**
     * The page fields are long here and have no initializer, so both are 0 until setCurrent and
     * setSize are called. A first page of 20 deals needs setCurrent(1).setSize(20).
     */
    private long current;
    private long size;


    public SignalMineDealsApi setCloseEndTime(String closeEndTime) {
        this.closeEndTime = closeEndTime;
        return this;
    }

    public SignalMineDealsApi setCloseStartTime(String closeStartTime) {
        this.closeStartTime = closeStartTime;
        return this;
    }

    public SignalMineDealsApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public SignalMineDealsApi setDirection(Integer direction) {
        this.direction = direction;
        return this;
    }

    public SignalMineDealsApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SignalMineDealsApi setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
        return this;
    }

    public SignalMineDealsApi setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
        return this;
    }

    public SignalMineDealsApi setSignalId(long signalId) {
        this.signalId = signalId;
        return this;
    }

    public SignalMineDealsApi setSize(long size) {
        this.size = size;
        return this;
    }

    public SignalMineDealsApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/signal/mine/deals";
    }
}
