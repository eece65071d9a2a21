/*
 * Requests the upward path of an account in the marketing agent account tree. The account is
 * identified by id and front account id, together with a base currency and business type.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class ParentCenterAccountUpPathApi implements IRequestApi {


    /**
     * The ordering flag defaults to true; frontAccountId and id are longs that read 0 until set.
     */
    private boolean asc = true;
    private String baseCurrency;
    private String businessType;
    private long frontAccountId;
    private long id;
    public ParentCenterAccountUpPathApi setAsc(boolean asc) {
        this.asc = asc;
        return this;
    }
    public ParentCenterAccountUpPathApi setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
        return this;
    }
    public ParentCenterAccountUpPathApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public ParentCenterAccountUpPathApi setFrontAccountId(long frontAccountId) {
        this.frontAccountId = frontAccountId;
        return this;
    }
    public ParentCenterAccountUpPathApi setId(long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/marketing/agent_account/tree/getAccountUpPath";
    }

}
