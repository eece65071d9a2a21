/*
 * Builds a paged request for technical-analysis items tied to a trading account, narrowed by
 * environment, group, product type and platform. Each setter stores one field and returns this so
 * calls can be chained.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class HomeAccountAnalystListApi implements IRequestApi {

    private String env;
    private String group;
    private String mt4Account;
    /**
     * Paging here starts at page 0, not page 1 as in the order list request, with 20 rows per page
     * unless setCurrent or setSize change it.
     */
    private int current = 0;
    private int size = 20;
    /**
     * Platform defaults to 1 when setPlatform is not called.
     */
    private int platform = 1;
    private String productType;

    public HomeAccountAnalystListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public HomeAccountAnalystListApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public HomeAccountAnalystListApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public HomeAccountAnalystListApi setMt4Account(String mt4Account) {
        this.mt4Account = mt4Account;
        return this;
    }

    public HomeAccountAnalystListApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public HomeAccountAnalystListApi setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public HomeAccountAnalystListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return "infohub/trading-central/public/technical-analysis/mt4-account";
    }
}
