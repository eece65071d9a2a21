/*
 * Requests the child accounts under a node of the marketing agent account tree, scoped by base
 * currency, business type and front account id.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class ParentCenterChildAccountTreeApi implements IRequestApi {


    private String  baseCurrency;

    private String businessType;

    private String frontAccountId;
    /**
     * hasUserInfo starts true and id starts non-null, so both have values even if their setters
     * are never called.
     */
    private boolean hasUserInfo = true;
    private String id = "";
    public ParentCenterChildAccountTreeApi setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
        return this;
    }

    public ParentCenterChildAccountTreeApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public ParentCenterChildAccountTreeApi setFrontAccountId(String frontAccountId) {
        this.frontAccountId = frontAccountId;
        return this;
    }
    public ParentCenterChildAccountTreeApi setHasUserInfo(boolean hasUserInfo) {
        this.hasUserInfo = hasUserInfo;
        return this;
    }

    public ParentCenterChildAccountTreeApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/marketing/agent_account/tree/getChildAccount";
    }

}
