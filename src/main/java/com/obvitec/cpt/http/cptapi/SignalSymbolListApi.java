/*
 * Requests the list of symbols for signal orders, narrowed by an optional order type and signal
 * id. Both are boxed, so either can be left null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 获取品种 */
public final class SignalSymbolListApi   implements IRequestApi {

    private Integer orderType;

    public SignalSymbolListApi setOrderType(Integer orderType) { this.orderType = orderType; return this; }

    public SignalSymbolListApi setSignalId(Long signalId) {
        this.signalId = signalId;
        return this;
    }

    private Long signalId;

    @Override
    public String getApi() {
        return "order/signal/symbols";
    }
}
