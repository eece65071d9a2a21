/*
 * Builds the paged query for interest records, filtered by product, interest type and a date
 * range; each setter returns this so calls chain, and any String filter left unset stays null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 我的理财-结息-分页查询结息记录
 */
public final class FinancialInterestListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/my/interest";
    }

    /**
     * Has no initializer, so the page index is 0 unless setCurrent is called.
     */
    private int current;
    private String endDate;
    private String interestType;
    private String productId;
    private String startDate;
    /**
     * A bare instance asks for 20 rows per page.
     */
    private int size = 20;

    public FinancialInterestListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public FinancialInterestListApi setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public FinancialInterestListApi setInterestType(String interestType) {
        this.interestType = interestType;
        return this;
    }

    public FinancialInterestListApi setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public FinancialInterestListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public FinancialInterestListApi setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }
}
