/*
 * Paged request for the technical-analysis entries of one product. The setters chain and nothing
 * is checked.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class HomeAnalystListApi implements IRequestApi {

    private String product;
    /**
     * Paging starts at page 0 with 10 entries unless setCurrent or setSize override it.
     */
    private int current = 0;
    private int size = 10;

    public HomeAnalystListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public HomeAnalystListApi setProduct(String product) {
        this.product = product;
        return this;
    }

    public HomeAnalystListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return "infohub/trading-central/technical-analysis/list";
    }
}
