/*
 * Requests paged per-user daily commission details from the user daily details path. The filters
 * cover account, login, ticket, user name, currency, symbol, settle date or date range, settle
 * type, business type and parent sale. Setters return this instance for chaining, and fields that
 * are never set keep their initializers. businessType and symbol differ from the other strings:
 * they start null, and their setters turn an empty value into null, so an unset filter and a blank
 * one end up the same.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionUserDailyDetailsApi implements IRequestApi {

    private String accountId = "";
    private int attributionType = 0;
    private String businessType;
    private String currency = "";
    private int current = 1;
    private String id = "";
    private String login = "";
    private String parentSale = "";
    /**
     * The defaults are queryType 1 and attributionType 0, with page 1 of 10 rows.
     */
    private int queryType = 1;
    /**
     * settleDate holds a single day, while settleDateStart and settleDateEnd hold a range. All
     * three start empty, and each is set independently of the others.
     */
    private String settleDate = "";
    private String settleDateEnd = "";
    private String settleDateStart = "";
    private String settleType = "";
    private int size = 10;
    private String symbol;
    private String ticket = "";
    private String userName = "";

    public AgentCommissionUserDailyDetailsApi() {
    }

    public AgentCommissionUserDailyDetailsApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setAttributionType(int attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setBusinessType(String businessType) {
        // A call with an empty string and a call with null both leave the field null. Any
        // non-empty string, even one made only of whitespace, is stored as given.
        if (businessType == null || businessType.isEmpty()) {
            this.businessType = null;
        } else {
            this.businessType = businessType;
        }
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    /**
     * Like most setters here, setId stores null as given; only setBusinessType and setSymbol
     * normalize their input.
     */
    public AgentCommissionUserDailyDetailsApi setId(String id) {
        this.id = id;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setLogin(String login) {
        this.login = login;
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/agent-commission/user/daily/details";
    }

    public AgentCommissionUserDailyDetailsApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setQueryType(int queryType) {
        this.queryType = queryType;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setSettleDate(String settleDate) {
        this.settleDate = settleDate;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setSettleDateEnd(String settleDateEnd) {
        this.settleDateEnd = settleDateEnd;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setSettleDateStart(String settleDateStart) {
        this.settleDateStart = settleDateStart;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setSettleType(String settleType) {
        this.settleType = settleType;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setSymbol(String symbol) {
        // The same rule as setBusinessType applies: null or an empty string sets symbol to null.
        if (symbol == null || symbol.isEmpty()) {
            this.symbol = null;
        } else {
            this.symbol = symbol;
        }
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public AgentCommissionUserDailyDetailsApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

}
