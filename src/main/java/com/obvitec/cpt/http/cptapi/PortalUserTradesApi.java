/*
 * Describes a paged request to trade/portal/userTrades. Each chained setter stores one filter on
 * the object and returns it, so a caller fills the filters in one chain. The HTTP library then
 * takes the path from getApi and the field values as request parameters. String filters start as
 * empty strings rather than null, and paging starts at page 1 with 10 rows.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PortalUserTradesApi implements IRequestApi {
    private String closeTimeEnd = "";
    private String closeTimeStart = "";
    private String accountIdPath = "";
    private String baseCurrency = "";
    private String btGroup = "";
    private String cmd = "";
    private String parentSale = "";
    private String platform = "";
    private String openTimeStart = "";
    private String openTimeEnd = "";
    private String symbol = "";
    private String ticket = "";
    private String userName = "";
    private String login = "";
    /**
     * Boxed, so it stays null until setAttributionType is called, while every int field below
     * always carries a number.
     */
    private Integer attributionType;
    /**
     * Defaults to 2, and no setter in this class changes it.
     */
    private int queryType = 2;
    /**
     * current and size start at 1 and 10. setCurrent and setSize store any value unchecked, zero
     * and negatives included.
     */
    private int current = 1;
    private String businessType = "";
    private int size = 10;


    public PortalUserTradesApi setAttributionType(Integer attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public PortalUserTradesApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public PortalUserTradesApi setCloseTimeEnd(String closeTimeEnd) {
        this.closeTimeEnd = closeTimeEnd;
        return this;
    }

    public PortalUserTradesApi setCloseTimeStart(String closeTimeStart) {
        this.closeTimeStart = closeTimeStart;
        return this;
    }

    public PortalUserTradesApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public PortalUserTradesApi setOpenTimeEnd(String openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
        return this;
    }

    public PortalUserTradesApi setOpenTimeStart(String openTimeStart) {
        this.openTimeStart = openTimeStart;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/portal/userTrades";
    }

    public PortalUserTradesApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }


    public PortalUserTradesApi setSize(int size) {
        this.size = size;
        return this;
    }
}
