/*
 * Builds the paged trade-list request for one card: the caller chains setId, setCurrent, setSize
 * and setType, and those four fields go with the call to the path below.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UCardTradeListApi implements IRequestApi {

    /**
     * The int fields hold 0 until their setters run.
     */
    private int current;
    private String id;
    private int size;
    private int type;

    public UCardTradeListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public UCardTradeListApi setId(String id) {
        this.id = id;
        return this;
    }

    public UCardTradeListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public UCardTradeListApi setType(int type) {
        this.type = type;
        return this;
    }
    @Override
    public String getApi() {
        return "user/my/card/bank/trade/list";
    }

}
