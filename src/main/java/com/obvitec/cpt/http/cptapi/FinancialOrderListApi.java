/*
 * Builds the paged query for finance order records, with an optional order date range and status
 * filter. Setters return this, so a request is built in one chain before it goes to the HTTP
 * layer.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 我的理财-分页查询订单记录
 */
public final class FinancialOrderListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/my/order";
    }

    /**
     * Paging starts at 1 here and size defaults to 20, so a bare instance requests the first 20
     * rows.
     */
    private int current = 1;
    private String orderEnd;
    private String orderStart;
    /**
     * Status codes as a list; stays null when the caller sets no status filter.
     */
    private List<Integer> orderStatus;
    private int size = 20;
    /**
     * Primitive boolean, so it is never null and is false unless setSum(true) is called.
     */
    private boolean sum;

    public FinancialOrderListApi() {
    }

    public FinancialOrderListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public FinancialOrderListApi setOrderEnd(String orderEnd) {
        this.orderEnd = orderEnd;
        return this;
    }

    public FinancialOrderListApi setOrderStart(String orderStart) {
        this.orderStart = orderStart;
        return this;
    }

    public FinancialOrderListApi setOrderStatus(List<Integer> orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public FinancialOrderListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public FinancialOrderListApi setSum(boolean sum) {
        this.sum = sum;
        return this;
    }

}
