/*
 * Sends commission items for one promotion link, named by linkId, to
 * finance/web/promotion/link/commission.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.PromotionLinkCreateItemBean;

import java.util.ArrayList;
import java.util.List;

public final class PromotionLinkCommissionApi implements IRequestApi {
    /**
     * Starts empty, so an unfilled request carries no items rather than null. setItems stores the
     * caller's list itself, so later edits to that list show up here.
     */
    private List<PromotionLinkCreateItemBean> items = new ArrayList<>();
    private Long linkId;

    @Override
    public String getApi() {
        return "finance/web/promotion/link/commission";
    }

    public PromotionLinkCommissionApi setItems(List<PromotionLinkCreateItemBean> items) {
        this.items = items;
        return this;
    }

    public PromotionLinkCommissionApi setLinkId(Long linkId) {
        this.linkId = linkId;
        return this;
    }
}
