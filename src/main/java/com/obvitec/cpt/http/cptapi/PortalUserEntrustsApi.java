/*
 * Queries users' entrusted orders for the portal at trade/portal/userEntrusts. Results are paged
 * by current and size. They can be filtered by an open time range, platform, business type and
 * attribution type.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final  class PortalUserEntrustsApi implements IRequestApi {

    /**
     * The String filters start as empty strings rather than null. Eleven of them have no setter
     * here, so they always keep that initial value.
     */
    private String accountIdPath = "";
    private String baseCurrency = "";

    private String btGroup = "";

    private String closeTimeEnd  = "";
    private String closeTimeStart = "";

    private String cmd = "";

    /**
     * Paging defaults to page 1 with 10 entries per page.
     */
    private int current = 1;

    private String login = "";

    private String openTimeEnd  = "";

    private String openTimeStart  = "";

    private String parentSale = "";

    private String platform = "";

    /**
     * Has no setter, so queryType is always 2.
     */
    private int queryType = 2;

    private int size = 10;

    private String symbol = "";

    private String ticket = "";

    private String userName = "";
    private String businessType = "";

    /**
     * Boxed, so it stays null until setAttributionType is called, unlike the other filters, which
     * all start with a value.
     */
    private Integer  attributionType; // 归属类型

    public PortalUserEntrustsApi setAttributionType(Integer attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public PortalUserEntrustsApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public PortalUserEntrustsApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public PortalUserEntrustsApi setOpenTimeEnd(String openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
        return this;
    }

    public PortalUserEntrustsApi setOpenTimeStart(String openTimeStart) {
        this.openTimeStart = openTimeStart;
        return this;
    }

    /**
     * Platform is a String here, unlike the int platform used by the trade requests.
     */
    public PortalUserEntrustsApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public PortalUserEntrustsApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/portal/userEntrusts";
    }
}
