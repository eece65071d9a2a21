/*
 * Queries agent share data for an account. Six filters, set by chained setters, are sent as
 * parameters. Strings and boxed Integers start null, and the setters accept null, so any filter
 * can be left unset or cleared.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class FinanceAccountAgentShareV3Api implements IRequestApi {

    private String accountId;
    private String platform;
    /**
     * AccountType and webType are Integers rather than ints, so they can be null as well as 0.
     * Their setters take the boxed type and store null as given.
     */
    private Integer accountType;
    private String baseCurrency;
    private String businessType;
    private Integer webType;


    @Override
    public String getApi() {
        return "finance/account/agentShare/v3";
    }

    public FinanceAccountAgentShareV3Api setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
    public FinanceAccountAgentShareV3Api setAccountType(Integer accountType) {
        this.accountType = accountType;
        return this;
    }
    public FinanceAccountAgentShareV3Api setBaseCurrency(String baseCurrency){
        this.baseCurrency = baseCurrency ;
        return this;
    }
    public FinanceAccountAgentShareV3Api setBusinessType(String businessType){
        this.businessType = businessType ;
        return this;
    }
    public FinanceAccountAgentShareV3Api setPlatform(String platform){
        this.platform = platform ;
        return this;
    }
    public FinanceAccountAgentShareV3Api setWebType(Integer webType){
        this.webType = webType ;
        return this;
    }

}
