/*
 * Sends a redeem request for one order, identified by the id given to setOrderId, to the
 * order-back path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 我的理财-订单-赎回 */
public final class FinancialOrderRedeemApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/my/order/back";
    }

    private String orderId;

    public FinancialOrderRedeemApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
