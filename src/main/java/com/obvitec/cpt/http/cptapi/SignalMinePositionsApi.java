/*
 * Queries positions from the mine-positions endpoint for one signal. Optional filters cover
 * keyword, direction, symbol and an opening time window. Paging uses long fields, and every setter
 * returns this.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 获取我的持仓
 */

public final class SignalMinePositionsApi implements IRequestApi {

    private long signalId;
    private String keyword;
    /**
     * Boxed so the direction filter can stay null. The other filters are Strings, which are null
     * when unset.
     */
    private Integer direction;
    private String symbol;
    private String openStartTime;
    private String openEndTime;


    /**
     * With no initializer, both page fields hold 0 unless setCurrent and setSize are called, so a
     * first page of 10 needs setCurrent(1).setSize(10).
     */
    private long current;
    private long size;


    public SignalMinePositionsApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public SignalMinePositionsApi setDirection(Integer direction) {
        this.direction = direction;
        return this;
    }

    public SignalMinePositionsApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SignalMinePositionsApi setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
        return this;
    }

    public SignalMinePositionsApi setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
        return this;
    }

    public SignalMinePositionsApi setSignalId(long signalId) {
        this.signalId = signalId;
        return this;
    }

    public SignalMinePositionsApi setSize(long size) {
        this.size = size;
        return this;
    }

    public SignalMinePositionsApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/signal/mine/positions";
    }
}
