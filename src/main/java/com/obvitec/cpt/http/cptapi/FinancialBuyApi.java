/*
 * Places a buy order for a financial product. The order amount and product id are sent as
 * parameters. The amount is a string, so its format reaches the server unchanged.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FinancialBuyApi implements IRequestApi {
    private String orderAmount;
    private String productId;

    @Override
    public String getApi() {
        return "finance/financial/product/buy";
    }

    public FinancialBuyApi setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public FinancialBuyApi setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
