/*
 * Builds a paged, filtered query for one signal's historical deals. The signal id is a primitive
 * long. Keyword, direction, symbol and the open and close time windows are optional filters.
 * Chained setters fill the fields before the object is handed to the request library.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 信号历史订单列表 */
public final class SignalDealsApi implements IRequestApi {

    private long signalId;
    private String keyword;
    /**
     * Boxed Integer, so the direction filter can stay null instead of defaulting to 0.
     */
    private Integer direction;
    private String symbol;
    private String openStartTime;
    private String openEndTime;
    private String closeStartTime;
    private String closeEndTime;
    /**
     * Paging starts at page 1 with 10 rows. Asking for the third page of 20 means calling
     * setCurrent(3).setSize(20).
     */
    private int current = 1;
    private int size = 10;

    public SignalDealsApi setSignalId(long signalId) { this.signalId = signalId; return this; }
    public SignalDealsApi setKeyword(String keyword) { this.keyword = keyword; return this; }
    public SignalDealsApi setDirection(Integer direction) { this.direction = direction; return this; }
    public SignalDealsApi setSymbol(String symbol) { this.symbol = symbol; return this; }
    public SignalDealsApi setOpenStartTime(String openStartTime) { this.openStartTime = openStartTime; return this; }
    public SignalDealsApi setOpenEndTime(String openEndTime) { this.openEndTime = openEndTime; return this; }
    public SignalDealsApi setCloseStartTime(String closeStartTime) { this.closeStartTime = closeStartTime; return this; }
    public SignalDealsApi setCloseEndTime(String closeEndTime) { this.closeEndTime = closeEndTime; return this; }
    public SignalDealsApi setCurrent(int current) { this.current = current; return this; }
    public SignalDealsApi setSize(int size) { this.size = size; return this; }

    @Override
    public String getApi() {
        return "copytrade/signal/detail/deals";
    }
}
