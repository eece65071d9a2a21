/*
 * Pages through promotion links for an account at finance/web/promotion/link/page, optionally
 * filtered by inviteType.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PromotionLinkPageApi implements IRequestApi {

    /**
     * Three Long fields in one declaration: accountId starts null, pageNo defaults to 1 and
     * pageSize to 1000. The page setters take primitive long, so once set those two can't be null.
     */
    private Long accountId,pageNo = 1L,pageSize = 1000L;
    private Integer inviteType;

    public PromotionLinkPageApi setAccountId(Long accountId) {
        this.accountId = accountId;
        return this;
    }

    public PromotionLinkPageApi setInviteType(Integer inviteType) {
        this.inviteType = inviteType;
        return this;
    }

    public PromotionLinkPageApi setPageNo(long pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public PromotionLinkPageApi setPageSize(long pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/web/promotion/link/page";
    }
}
