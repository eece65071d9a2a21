/*
 * Builds the paged product-list query; current defaults to 1 and size to 20, so a bare instance
 * requests the first page of 20.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 我的理财-根据条件获取理财产品列表 */
public final class FinancialProductListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/product/list";
    }

    /**
     * A boxed Boolean can stay null when the caller sets nothing, as well as holding an explicit
     * true or false.
     */
    private Boolean firstScreen;
    private int current = 1;
    private int size = 20;

    public FinancialProductListApi() {
    }

    public FinancialProductListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public FinancialProductListApi setFirstScreen(Boolean firstScreen) {
        this.firstScreen = firstScreen;
        return this;
    }

    public FinancialProductListApi setSize(int size) {
        this.size = size;
        return this;
    }

}
