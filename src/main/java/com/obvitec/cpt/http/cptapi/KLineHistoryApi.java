/*
 * Requests a window of historical k-line bars for one symbol, scale, group and environment,
 * bounded by start and end bar indexes and a page size. It overrides getHost to derive its HTTP
 * host from the configured websocket URL.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.http.model.RequestServerWithNoHost;
import com.obvitec.cpt.other.AppConfig;

/**
 * 查询历史k线
 */
public final class KLineHistoryApi extends RequestServerWithNoHost implements IRequestApi {

    /**
     * 周期
     */
    private String scale;
    /**
     * 商品代码
     */
    private String symbol;
    /**
     * 分组
     */
    private String group;
    /**
     * 环境
     */
    private String env;
    /**
     * 开始k线下标
     */
    private long startIdx;
    /**
     * 最后k线下标
     */
    private long endIdx;
    /**
     * 返回条数
     */
    private int pageSize;

    public KLineHistoryApi setEndIdx(long endIdx) {
        this.endIdx = endIdx;
        return this;
    }

    public KLineHistoryApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public KLineHistoryApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public KLineHistoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public KLineHistoryApi setScale(String scale) {
        this.scale = scale;
        return this;
    }

    public KLineHistoryApi setStartIdx(long startIdx) {
        this.startIdx = startIdx;
        return this;
    }

    public KLineHistoryApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    @Override
    public String getApi() {
        return "market/kline/history";
    }

    @Override
    public String getHost() {
        return AppConfig.getWsUrl().replace("wss://", "https://").replace("market/ws", "");
    }
}
